/*
 * All values live in one private SharedPreferences file reached through the application context,
 * so every screen sees the same store. Writes use apply, which updates memory at once and saves to
 * disk in the background.
 */
package com.megvii.faceidiol.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's stored settings: the card mode (0 both sides, 1 front, 2 back), the orientation, the
 * install id sent with the authorisation, and the current capture's biz token and biz number.
 * The capture screens read them back through the getters.
 */
public final class SdkSettings {

    static final String PREFS = "idcard_cn_sdk";
    static final String KEY_CARD_MODE = "card_mode";
    static final String KEY_PORTRAIT = "portrait";
    static final String KEY_INSTALL_ID = "install_id";
    static final String KEY_BIZ_TOKEN = "biz_token";
    static final String KEY_BIZ_NO = "biz_no";

    private SdkSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Writes the card mode key, which getCardMode reads back as 0 when nothing was saved.
     */
    public static void saveInt(Context context, int cardMode) {
        prefs(context).edit().putInt(KEY_CARD_MODE, cardMode).apply();
    }

    /**
     * Writes the orientation; isPortrait gives true when it is unset.
     */
    public static void saveFlag(Context context, boolean portrait) {
        prefs(context).edit().putBoolean(KEY_PORTRAIT, portrait).apply();
    }

    /** The install id, made once and kept. */
    public static String loadString(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_INSTALL_ID, null);
        // The first call makes a random UUID and stores it; every later call returns that same
        // value.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }

    public static void saveSession(Context context, String bizToken, String bizNo) {
        // Both values go in one edit, so they are stored together.
        prefs(context).edit().putString(KEY_BIZ_TOKEN, bizToken).putString(KEY_BIZ_NO, bizNo).apply();
    }

    public static int getCardMode(Context context) {
        return prefs(context).getInt(KEY_CARD_MODE, 0);
    }

    public static boolean isPortrait(Context context) {
        return prefs(context).getBoolean(KEY_PORTRAIT, true);
    }

    public static String getBizToken(Context context) {
        // Empty string, not null, before any session is saved.
        return prefs(context).getString(KEY_BIZ_TOKEN, "");
    }

    public static String getBizNo(Context context) {
        return prefs(context).getString(KEY_BIZ_NO, "");
    }
}
