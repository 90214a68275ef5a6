/*
 * The maps and the id counter are kept only on the Java side. Page messages are reposted to the
 * main thread, so handleMessageFromPage always touches that state there. Every constructor runs
 * init, which sets up JavaScript, the channel and the client before the first load. All outgoing
 * traffic (callHandler, send and the replies built for the page) goes through dispatch. All
 * incoming traffic goes through PageChannel.receive and then handleMessageFromPage.
 */
package com.pellavan.master.utils.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The web view of the JS bridge. The page and the app exchange BridgeMessage JSON: the page calls a
 * handler registered here by name (registerHandler; unknown or unnamed ones go to the default handler)
 * and gets the handler's reply through its callbackId; the app sends to the page (send) and gets the
 * page's reply through a responseId. The page's half is PAGE_SCRIPT, put into each page once it has
 * loaded (BridgeWebViewClient.onPageFinished): it posts messages to the "JsBridgeNative" interface
 * (PageChannel.receive) and takes the app's through WebViewJavascriptBridge._handleMessageFromNative.
 */
public class JsBridgeWebView extends WebView implements JavascriptBridge {
    public static final String CHANNEL_NAME = "JsBridgeNative";

    /**
     * The early return on an existing window.WebViewJavascriptBridge keeps a second injection into
     * the same page from replacing the page's handlers and pending callbacks. Each side keeps its
     * own callbacks map, so the page's cb_ ids and the app's JAVA_CB_ ids are looked up only on
     * the side that made them.
     */
    static final String PAGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=1;"
            + "function post(m){window." + CHANNEL_NAME + ".receive(JSON.stringify(m));}"
            + "var bridge={"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "init:function(h){bridge._messageHandler=h;},"
            + "callHandler:function(name,data,cb){var m={data:data};if(name)m.handlerName=name;"
            + "if(cb){var id='cb_'+(uid++)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}post(m);},"
            + "send:function(data,cb){bridge.callHandler(null,data,cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var reply=function(d){if(m.callbackId)post({responseId:m.callbackId,responseData:d});};"
            + "var h=m.handlerName?handlers[m.handlerName]:bridge._messageHandler;if(h)h(m.data,reply);}};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    /**
     * Keyed by name; registering a name again replaces the earlier handler. It is a plain HashMap,
     * and handleMessageFromPage reads it on the main thread.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * One entry per outgoing message that asked for a reply. Only the matching response from the
     * page removes it, so a page that never answers leaves it here for the life of the view.
     */
    private final Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * Takes page calls that have no handlerName or an unregistered one. After
     * setDefaultHandler(null), those calls are dropped without a sign, because
     * handleMessageFromPage checks for null.
     */
    private BridgeHandler defaultHandler = new DefaultBridgeHandler();
    /**
     * Pre-incremented in callHandler, so the first id is JAVA_CB_1_ followed by the current
     * millis, the second JAVA_CB_2_, and so on.
     */
    private long uniqueId;

    public JsBridgeWebView(Context context) {
        super(context);
        init();
    }

    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JsBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Added in init so the object is in place before the first page loads and the page
        // script's window.JsBridgeNative calls can find it.
        addJavascriptInterface(new PageChannel(), CHANNEL_NAME);
        // Only BridgeWebViewClient.onPageFinished injects PAGE_SCRIPT, so replacing this client
        // with another WebViewClient stops the bridge from reaching new pages.
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * A null handler is ignored, so this cannot unregister a name. A null name can be stored, but
     * it is never looked up, because handleMessageFromPage skips the map for unnamed messages.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    @Override
    public void send(String data, ResponseCallback responseCallback) {
        // A null name makes the page pass the data to the handler it gave through bridge.init
        // rather than a named one.
        callHandler(null, data, responseCallback);
    }

    /** Calls the page's handler of that name (or its default one when null) with data. */
    public void callHandler(String handlerName, String data, ResponseCallback responseCallback) {
        BridgeMessage message = new BridgeMessage();
        message.setData(data);
        message.setHandlerName(handlerName);
        if (responseCallback != null) {
            // For example, the third call with a callback in this view gets JAVA_CB_3_ followed by
            // the millis at that moment. The page must echo this id as responseId for the callback
            // to fire.
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, responseCallback);
            message.setCallbackId(callbackId);
        }
        dispatch(message);
    }

    /** Puts the page's half of the bridge into the loaded page. */
    void loadBridgeScript() {
        // The null callback discards whatever the script evaluates to.
        evaluateJavascript(PAGE_SCRIPT, null);
    }

    /** One message from the page, on the main thread: a reply to a send, or a call of a handler. */
    void handleMessageFromPage(String json) {
        BridgeMessage message = BridgeMessage.COMPANION.parseMessage(json);
        String responseId = message.getResponseId();
        // A responseId means the page is answering one of callHandler's messages. The callback is
        // removed before it is called, so each one fires at most once, and an unknown or repeated
        // id does nothing.
        if (responseId != null) {
            ResponseCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onResponse(message.getResponseData());
            }
            return;
        }
        final String callbackId = message.getCallbackId();
        ResponseCallback reply = null;
        // The handler gets a reply function only when the page supplied a callbackId; otherwise it
        // gets null, which is why BridgeHandler's callback is nullable.
        if (callbackId != null) {
            reply = data -> {
                BridgeMessage response = new BridgeMessage();
                response.setResponseId(callbackId);
                response.setResponseData(data);
                dispatch(response);
            };
        }
        // Looks up by name first; a message without a name, or with a name nobody registered,
        // falls back to defaultHandler.
        BridgeHandler handler = message.getHandlerName() == null ? null : handlers.get(message.getHandlerName());
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            // Absent data is passed as an empty string, so the handler's @NotNull data parameter
            // always holds.
            handler.handle(message.getData() == null ? "" : message.getData(), reply);
        }
    }

    /**
     * Turns the message into JSON, then JSONObject.quote wraps that JSON as a quoted JavaScript
     * string literal. The page's _handleMessageFromNative thus receives a string it can
     * JSON.parse. If toJson throws JSONException, the message is logged and dropped.
     */
    private void dispatch(BridgeMessage message) {
        try {
            evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                    + JSONObject.quote(message.toJson()) + ");", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The page's way in ("JsBridgeNative"): called on the WebView's JS thread, handled on the main one. */
    public final class PageChannel {
        @JavascriptInterface
        public void receive(final String messageJson) {
            // post hands the work to the view's main-thread queue, so every map access in
            // handleMessageFromPage happens on that one thread.
            post(() -> handleMessageFromPage(messageJson));
        }
    }
}
