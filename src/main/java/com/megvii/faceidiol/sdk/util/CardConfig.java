package com.megvii.faceidiol.sdk.util;

import android.content.Context;

/** AppConfig under the name the entry screen uses: the card side is the card mode. */
public class CardConfig extends AppConfig {

    public static int getCardSide(Context context) {
        return getCardMode(context);
    }

    /** The stored capture settings as one line of text. */
    public static String getConfigValue(Context context) {
        return "cardMode=" + getCardMode(context) + ";portrait=" + isPortrait(context);
    }
}
