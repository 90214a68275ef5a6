/*
 * Receives a possibly null reply string, such as one from a bridge handler.
 */
package com.pellavan.master.utils.jsbridge;

import org.jetbrains.annotations.Nullable;

public interface ResponseCallback {
    void onResponse(@Nullable String data);
}
