/*
 * JavaScript bridge handler that forwards each message's data string to WebFragment.parseData for
 * the bound fragment. It never uses the response callback, so the page gets no reply from it.
 */
package com.pellavan.master.ui.fragment;

import com.pellavan.master.utils.jsbridge.BridgeHandler;
import com.pellavan.master.utils.jsbridge.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

final class WebFragmentBridgeHandler implements BridgeHandler {
    final WebFragment webFragment;

    @Override
    public final void handle(String data, ResponseCallback callBackFunction) {
        // Throws if the bridge delivers null data.
        Intrinsics.checkExpressionValueIsNotNull(data, "data");
        WebFragment.parseData(this.webFragment, data);
    }

    WebFragmentBridgeHandler(WebFragment webFragment) {
        super();
        this.webFragment = webFragment;
    }
}
