/*
 * Builds a new JSONObject per call, taking the package name from the stored context and the time
 * as epoch milliseconds at that moment.
 */
package com.megvii.faceidiol.sdk.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the record of one authorisation: the biz token, the app, the SDK version and the time. */
public final class EventBuilder {

    private final Context context;

    public EventBuilder(Context context) {
        this.context = context;
    }

    public JSONObject build(String bizToken) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", "auth");
            event.put("biz_token", bizToken);
            event.put("bundle_id", context.getPackageName());
            event.put("version", "MegIDcardOCR 1.0.2");
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event;
    }
}
