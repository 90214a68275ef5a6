/*
 * Ignores the incoming data and, when a callback is given, answers with a fixed response string;
 * with a null callback it does nothing.
 */
package com.pellavan.master.utils.jsbridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultBridgeHandler implements BridgeHandler {


    @Override
    public void handle(@NotNull String data, @Nullable ResponseCallback responseCallback) {
        if (responseCallback != null) {
            responseCallback.onResponse("DefaultHandler response data");
        }

    }
}
