/*
 * Logs each event's JSON text under the title event; a null event logs as null.
 */
package com.megvii.faceidiol.sdk.util;

import org.json.JSONObject;

/** Writes the SDK's events to its log. */
public final class EventRecorder {

    private EventRecorder() {
    }

    public static void record(JSONObject event) {
        LogUtil.log("event", String.valueOf(event));
    }
}
