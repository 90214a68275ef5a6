package com.megvii.faceidiol.sdk.util;

/** Tracker under the name the timeout and OCR callbacks use. */
public class Statistics extends Tracker {

    public static void report(String sessionId, String event) {
        logEvent(sessionId, event);
    }

    public static void report(String sessionId, String event, int code, String message) {
        logEvent(sessionId, event, code, message);
    }
}
