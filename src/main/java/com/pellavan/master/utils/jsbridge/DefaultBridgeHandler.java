package com.pellavan.master.utils.jsbridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ignores the data and replies with a fixed string, but only when a callback is given.
 */
public final class DefaultBridgeHandler implements BridgeHandler2 {


    @Override
    public void handle(@NotNull String data, @Nullable ResponseCallback responseCallback) {
        if (responseCallback != null) {
            String callbackData = "DefaultHandler response data";
            responseCallback.onResponse(callbackData);
        }

    }
}
