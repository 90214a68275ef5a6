/*
 * Lets JsBridgeWebView pass one call from the page to app code, plus a way to answer it when the
 * page asked for an answer.
 */
package com.pellavan.master.utils.jsbridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles one bridge message; responseCallback may be null, so check it first.
 */
public interface BridgeHandler {
    void handle(@NotNull String data, @Nullable ResponseCallback responseCallback);
}
