package com.pellavan.master.utils.jsbridge;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u001c\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00010\u0007H&\u00a8\u0006\b",
  d2 = {"Lcom/pellavan/master/utils/jsbridge/WebViewJavascriptBridge;", "", "send", "", "data", "", "responseCallback", "Lcom/pellavan/master/utils/jsbridge/CallBackFunction;", "app_release"}, k = 1, mv = {1, 1, 13})
public interface JavascriptBridge {
    void send(@NotNull String data, @Nullable ResponseCallback responseCallback);



    public static final class DefaultImpls {
        // Applies the default (null) callback when bit 2 of mask is set.
        public static void send$default(JavascriptBridge bridge, String data, ResponseCallback responseCallback, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: send");
            } else {
                if ((mask & 2) != 0) {
                    responseCallback = null;
                }

                bridge.send(data, responseCallback);
            }
        }
    }
}
