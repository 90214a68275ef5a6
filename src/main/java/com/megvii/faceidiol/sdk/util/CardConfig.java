/*
 * Inherits the stored-setting getters and adds one formatter; front-only capture in portrait gives
 * cardMode=1;portrait=true.
 */
package com.megvii.faceidiol.sdk.util;

import android.content.Context;

/** The stored capture settings, with a one-line summary for the entry screen. */
public class CardConfig extends AppConfig {

    /** The stored capture settings as one line of text. */
    public static String getConfigValue(Context context) {
        return "cardMode=" + getCardMode(context) + ";portrait=" + isPortrait(context);
    }
}
