/*
 * Hosts a page in NormalH5Activity and checks the web view's wiring: the title and URL from the
 * start intent, link handling, the long-press save-image dialog across recreation, the JS bridge's
 * page-to-app messages, the error view with its retry, and the file chooser's answers to the page.
 * setUp builds the activity from an explicit intent carrying title and url. The tests then call
 * the WebViewClient and WebChromeClient that ShadowWebView recorded, in the order a browser would.
 * Many effects are posted to the main looper, so tests idle it before asserting.
 */
package com.pellavan.master.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.common.basic.R;
import com.karumi.dexter.DexterActivity;
import com.pellavan.master.ui.activity.NormalH5Activity;
import com.pellavan.master.utils.jsbridge.JsBridgeWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The web page host, the JS bridge's message path, the error view and the file chooser, in NormalH5Activity. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    /**
     * A hash-routed page address; some tests append to it to build image and query URLs.
     */
    private static final String URL = "https://www.sample-service.example/#/useragreement";
    /**
     * Kept so a test can recreate the activity: after recreate, controller.get() is the new
     * instance while the activity field still points at the old one.
     */
    private ActivityController<NormalH5Activity> controller;
    private Activity activity;
    private JsBridgeWebView webView;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots for the process; each test has its own storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it is opened by reflection, and the static map is then read
        // with a null target.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Explicit class name plus the title and url extras; setup runs through resume, so the
        // page load has already been requested when a test begins.
        Intent start = new Intent(Intent.ACTION_VIEW).setClassName("com.pellavan.master", NormalH5Activity.class.getName())
                .putExtra("title", "示例平台服务协议").putExtra("url", URL);
        controller = Robolectric.buildActivity(NormalH5Activity.class, start).setup();
        activity = controller.get();
        // The JsBridgeWebView in this activity's layout, whose shadow records loads, clients and
        // JavaScript interfaces.
        webView = activity.findViewById(com.pellavan.master.R.id.main_content);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fromPage(String action, String value, boolean encode) throws Exception {
        // With encode true the app URL-decodes the value, as the clipboard case shows.
        fromPage(new JSONObject().put("action", action).put("value", value).put("encode", encode).toString());
    }

    /** Posts one message with this data to the page channel as the page's bridge script does. */
    private void fromPage(String data) throws Exception {
        // The data goes inside the envelope as a string, not as a nested object, so a malformed
        // data string reaches the app unparsed.
        JSONObject message = new JSONObject().put("handlerName", "nativeCallback").put("data", data)
                .put("callbackId", "cb_1");
        ((JsBridgeWebView.PageChannel) shadowOf(webView).getJavascriptInterface(JsBridgeWebView.CHANNEL_NAME))
                .receive(message.toString());
        // Idles so any work the message posted to the main thread has run before the caller
        // asserts.
        idle();
    }

    @Test
    public void thePageOpensWithItsTitleAndLoadsItsUrl() {
        assertEquals("示例平台服务协议", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // The client must be a WebFragmentViewClient, whose callbacks the later tests drive.
        assertTrue(shadowOf(webView).getWebViewClient() instanceof WebFragmentViewClient);
    }

    @Test
    public void aLinkWithABarePercentSignIsLeftToTheWebView() {
        // A false return leaves the load to the web view itself; the lone % after 50 must not
        // change that.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, URL + "?rate=50%"));
    }

    @Test
    public void theSaveImageDialogKeepsItsButtonsWhenTheScreenIsRecreated() {
        // Stands in for a long press on an image: the hit test result reports IMAGE_TYPE with the
        // image's URL.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, URL + "logo.png"));
        // The listener must consume the press and show the dialog tagged savePic.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        idle();
        controller.recreate();
        idle();
        // After the rebuild the dialog is looked up in the new activity's fragment manager, and
        // its buttons must still be visible with their labels.
        View dialog = controller.get().getSupportFragmentManager().findFragmentByTag("savePic").requireView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_positive).getVisibility());
        assertEquals("确认", ((TextView) dialog.findViewById(R.id.btn_positive)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.btn_negative)).getText().toString());
    }

    @Test
    public void bridgeMessagesFromThePageReachTheApp() throws Exception {
        // Calling onPageFinished by hand makes the client inject the bridge script, which the
        // shadow records as evaluated JavaScript.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge=bridge"));

        View header = activity.findViewById(R.id.base_header);
        // hide_header and show_header switch the base header between GONE and VISIBLE.
        fromPage("hide_header", "", false);
        assertEquals(View.GONE, header.getVisibility());
        fromPage("show_header", "", false);
        assertEquals(View.VISIBLE, header.getVisibility());

        // With encode true, PVM1001%20A7F3 is decoded to PVM1001 A7F3 before it is copied.
        fromPage("clipboard", "PVM1001%20A7F3", true);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PVM1001 A7F3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // close must finish the page with RESULT_OK.
        fromPage("close", "", false);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aMalformedMessageFromThePageIsDroppedAndThePageStaysOpen() throws Exception {
        // Broken JSON as the data: receive must not throw, and the activity keeps running.
        fromPage("{action: close");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheNetworkErrorAndRetryReloads() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Replays a failed main-frame load in browser order: start, error, finish.
        client.onPageStarted(webView, URL, null);
        // A host lookup failure must bring up the network error message.
        client.onReceivedError(webView, mainFrameRequest(), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // onPageFinished still arrives after an error, and it must not clear the error view.
        client.onPageFinished(webView, URL);

        View errorView = activity.findViewById(com.pellavan.master.R.id.error_console);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(activity.getString(R.string.error_net_msg),
                ((TextView) errorView.findViewById(R.id.error_msg)).getText().toString());

        // A click on the error view reloads once; a later clean start and finish hide the view
        // again.
        errorView.performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        client.onPageStarted(webView, URL, null);
        client.onPageFinished(webView, URL);
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void theFileChooserAnswersThePageAfterAPickAndAfterACancel() throws Exception {
        // Granted in advance so Dexter's check passes; openFileChooser still lets DexterActivity
        // run if Dexter starts it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A real file in external storage, so the app can map it to a content Uri through its
        // provider.
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
        picked.getParentFile().mkdirs();
        picked.createNewFile();

        List<Uri[]> answers = new ArrayList<>();
        Intent chooser = openFileChooser(answers::add);
        // The picker returns a file Uri, but the page must receive a content Uri under the app's
        // provider authority for the same path.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(1, answers.size());
        assertEquals("com.pellavan.master.provider", answers.get(0)[0].getAuthority());
        assertTrue(answers.get(0)[0].getPath().endsWith("DCIM/photo.jpg"));

        chooser = openFileChooser(answers::add);
        // A cancel must still answer the page, with null, which becomes the second entry.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    /** A file input's tap: the page asks, Dexter checks the camera permission, the fragment opens its chooser. */
    private Intent openFileChooser(ValueCallback<Uri[]> callback) {
        // Params asks for one image without capture; the fragment's answer reaches the page only
        // through the callback given here.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, new Params());
        idle();
        Intent dexter = shadowOf(activity.getApplication()).getNextStartedActivity();
        // Dexter starts its activity from the application, not from the host, so the intent is
        // read from the application's shadow; building DexterActivity through setup lets Dexter
        // finish its check and call back.
        if (dexter != null && dexter.getComponent() != null
                && DexterActivity.class.getName().equals(dexter.getComponent().getClassName())) {
            Robolectric.buildActivity(DexterActivity.class, dexter).setup();
            idle();
        }
        // Peeks first so a missing chooser fails on the assertion, then takes the intent so the
        // next call sees only its own.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static WebResourceRequest mainFrameRequest() {
        // A minimal GET request that reports itself as the main frame, as for the page itself
        // rather than a subresource.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(URL); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * One image at a time with no capture; createIntent returns null, so the chooser seen in
     * openFileChooser is the app's own.
     */
    private static final class Params extends WebChromeClient.FileChooserParams {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[] {"image/*"}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() { return null; }
    }
}
