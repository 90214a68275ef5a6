// Stand-in for JPush (push service, not served): the alias calls are recorded here, nothing is sent.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The alias is only kept in a field and never sent; JPush's own setAlias registers it with its
 * push service.
 */
public final class JPushInterface {
    private static String alias;

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
