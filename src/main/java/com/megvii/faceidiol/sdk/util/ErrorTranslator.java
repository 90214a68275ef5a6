/*
 * Keeps the trimmed text before the first colon and accepts only capitals, digits and underscores
 * starting with a capital: "INVALID_TOKEN: expired" gives INVALID_TOKEN, "bad request" gives
 * UNKNOWN_ERROR.
 */
package com.megvii.faceidiol.sdk.util;

/**
 * Turns the error text of a refused request ("KEY" or "KEY: detail") into the key the host is
 * given; anything without a key becomes UNKNOWN_ERROR.
 */
public final class ErrorTranslator {

    private ErrorTranslator() {
    }

    public static String translate(String error) {
        if (error == null) {
            return "UNKNOWN_ERROR";
        }
        int colon = error.indexOf(':');
        String key = (colon < 0 ? error : error.substring(0, colon)).trim();
        return key.matches("[A-Z][A-Z0-9_]*") ? key : "UNKNOWN_ERROR";
    }
}
