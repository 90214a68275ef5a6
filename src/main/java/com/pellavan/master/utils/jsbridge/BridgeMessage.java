package com.pellavan.master.utils.jsbridge;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0013\u0018\0 \u00162\u00020\u0001:\u0001\u0016B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0015\u001a\u00020\u0004R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\bR\u001c\u0010\f\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u0006\"\u0004\b\u000e\u0010\bR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0006\"\u0004\b\u0011\u0010\bR\u001c\u0010\u0012\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0006\"\u0004\b\u0014\u0010\b\u00a8\u0006\u0017",
  d2 = {"Lcom/pellavan/master/utils/jsbridge/Message;", "", "()V", "callbackId", "", "getCallbackId", "()Ljava/lang/String;", "setCallbackId", "(Ljava/lang/String;)V", "data", "getData", "setData", "handlerName", "getHandlerName", "setHandlerName", "responseData", "getResponseData", "setResponseData", "responseId", "getResponseId", "setResponseId", "toJson", "Companion", "app_release"}, k = 1, mv = {1, 1, 13})
public final class BridgeMessage {


    @Nullable
    private String callbackId;
    @Nullable
    private String responseId;
    @Nullable
    private String responseData;
    @Nullable
    private String data;
    @Nullable
    private String handlerName;
    private static String KEY_CALLBACK_ID = "callbackId";
    private static String KEY_RESPONSE_ID = "responseId";
    private static String KEY_RESPONSE_DATA = "responseData";
    private static String KEY_DATA = "data";
    private static String KEY_HANDLER_NAME = "handlerName";
    public static final BridgeMessage.Companion COMPANION;

    @Nullable
    public final String getCallbackId() {
        return this.callbackId;
    }

    public final void setCallbackId(@Nullable String callbackId) {
        this.callbackId = callbackId;
    }

    @Nullable
    public final String getResponseId() {
        return this.responseId;
    }

    public final void setResponseId(@Nullable String responseId) {
        this.responseId = responseId;
    }

    @Nullable
    public final String getResponseData() {
        return this.responseData;
    }

    public final void setResponseData(@Nullable String responseData) {
        this.responseData = responseData;
    }

    @Nullable
    public final String getData() {
        return this.data;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    @Nullable
    public final String getHandlerName() {
        return this.handlerName;
    }

    public final void setHandlerName(@Nullable String handlerName) {
        this.handlerName = handlerName;
    }

    @NotNull
    public final String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_CALLBACK_ID, this.callbackId);
        jsonObject.put(KEY_DATA, this.data);
        jsonObject.put(KEY_HANDLER_NAME, this.handlerName);
        if (this.responseData == null || this.responseData.length() == 0) {
            jsonObject.put(KEY_RESPONSE_DATA, this.responseData);
        } else {
            JSONTokener tokener = new JSONTokener(this.responseData);
            Object value = tokener.nextValue();
            jsonObject.put(KEY_RESPONSE_DATA, value);
        }

        jsonObject.put(KEY_RESPONSE_ID, this.responseId);
        return jsonObject.toString();
    }



    public static final class Companion {
        @NotNull
        public final List<BridgeMessage> parseMessageList(@NotNull String jsonStr) {
            List<BridgeMessage> messageList = new ArrayList<>();

            try {
                JSONArray array = new JSONArray(jsonStr);
                int i = 0;

                for(int length = array.length(); i < length; ++i) {
                    BridgeMessage message = new BridgeMessage();
                    JSONObject jsonObject = array.getJSONObject(i);
                    message.setHandlerName(jsonObject.has(BridgeMessage.getKeyHandlerName()) ? jsonObject.getString(BridgeMessage.getKeyHandlerName()) : null);
                    message.setCallbackId(jsonObject.has(BridgeMessage.getKeyCallbackId()) ? jsonObject.getString(BridgeMessage.getKeyCallbackId()) : null);
                    message.setResponseData(jsonObject.has(BridgeMessage.getKeyResponseData()) ? jsonObject.getString(BridgeMessage.getKeyResponseData()) : null);
                    message.setResponseId(jsonObject.has(BridgeMessage.getKeyResponseId()) ? jsonObject.getString(BridgeMessage.getKeyResponseId()) : null);
                    message.setData(jsonObject.has(BridgeMessage.getKeyData()) ? jsonObject.getString(BridgeMessage.getKeyData()) : null);
                    messageList.add(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return messageList;
        }

        @NotNull
        public final BridgeMessage parseMessage(@NotNull String jsonStr) {
            BridgeMessage message = new BridgeMessage();

            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                message.setHandlerName(jsonObject.has(BridgeMessage.getKeyHandlerName()) ? jsonObject.getString(BridgeMessage.getKeyHandlerName()) : null);
                message.setCallbackId(jsonObject.has(BridgeMessage.getKeyCallbackId()) ? jsonObject.getString(BridgeMessage.getKeyCallbackId()) : null);
                message.setResponseData(jsonObject.has(BridgeMessage.getKeyResponseData()) ? jsonObject.getString(BridgeMessage.getKeyResponseData()) : null);
                message.setResponseId(jsonObject.has(BridgeMessage.getKeyResponseId()) ? jsonObject.getString(BridgeMessage.getKeyResponseId()) : null);
                message.setData(jsonObject.has(BridgeMessage.getKeyData()) ? jsonObject.getString(BridgeMessage.getKeyData()) : null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return message;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final String getKeyCallbackId() {
        return KEY_CALLBACK_ID;
    }

    public static final String getKeyResponseId() {
        return KEY_RESPONSE_ID;
    }

    public static final String getKeyResponseData() {
        return KEY_RESPONSE_DATA;
    }

    public static final String getKeyData() {
        return KEY_DATA;
    }

    public static final String getKeyHandlerName() {
        return KEY_HANDLER_NAME;
    }

    static {


        COMPANION = new BridgeMessage.Companion((DefaultConstructorMarker)null);
        KEY_CALLBACK_ID = "callbackId";
        KEY_RESPONSE_ID = "responseId";
        KEY_RESPONSE_DATA = "responseData";
        KEY_DATA = "data";
        KEY_HANDLER_NAME = "handlerName";
    }
}
