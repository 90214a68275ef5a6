/*
 * Reads the active network from ConnectivityManager and reduces it to a status code: 1 for
 * connected Wi-Fi, 2 for connected mobile, and 0 otherwise. hasNetwork builds on
 * getConnectionStatus, which asks isConnected first and only then classifies the network type.
 */
package app.auth.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 网络状态相关的工具类 获取网络的相关信息
 */
public class NetworkUtils {
    /**
     * 判断网络是否可用
     *
     * @param context context
     * @return true, if network available
     */
    public static boolean hasNetwork(Context context) {
        // A connected network of another type, such as Ethernet, yields 0 here, so hasNetwork
        // reports false for it.
        return getConnectionStatus(context) != 0;
    }

    public static int getConnectionStatus(Context context) {
        int status = isConnected(context);
        // isConnected returns 1 or 0. A status of 1 defers to getConnectionType, and a status of 0
        // maps to 0.
        return status == 1 ? getConnectionType(context) : (status == 0 ? 0 : (status == -1 ? 3 : 0));
    }

    public static int isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        Settings.System.getString(context.getContentResolver(), "airplane_mode_on");

        // Returns 1 only when an active network exists and reports itself connected; a null active
        // network gives 0.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected() ? 1 : 0);
    }

    // 1: WIFI, 2: 移动网络, 0: 无连接
    public static int getConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            int type = activeNetworkInfo.getType();
            NetworkInfo.State state = activeNetworkInfo.getState();
            // Wi-Fi and mobile are each counted only in the CONNECTED state.
            if (type == ConnectivityManager.TYPE_WIFI && state == NetworkInfo.State.CONNECTED) {
                return 1;
            }

            if (type == ConnectivityManager.TYPE_MOBILE && state == NetworkInfo.State.CONNECTED) {
                return 2;
            }
        }

        return 0;
    }
}
