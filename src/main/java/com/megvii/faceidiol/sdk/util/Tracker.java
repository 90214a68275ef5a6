/*
 * Each overload writes one space-separated line under the "event" tag, for example "s1 pass 0 ok",
 * and any null part prints as "null".
 */
package com.megvii.faceidiol.sdk.util;

/** The capture screens' events (enter, pass, timeout, OCR result) per session, written to the log. */
public class Tracker {

    public static void logEvent(String sessionId, String event) {
        Logger.info("event", sessionId + " " + event);
    }

    public static void logEvent(String sessionId, String event, int code, String message) {
        Logger.info("event", sessionId + " " + event + " " + code + " " + message);
    }
}
