/*
 * A single process-wide instance carries the host's callback from init to the later upload calls.
 * The callback field is volatile, so an upload on another thread sees the callback from the latest
 * init. The required order is init first, then startUpload with the bizToken that onSuccess
 * delivered. The token and biz number then reach the capture screens through SdkSettings rather
 * than the intent.
 */
package common.auth.sdk.core.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.auth.scan.IdCardScanner;

import com.megvii.faceidiol.sdk.util.SdkSettings;

import idcard.cn.ocr.sdk.model.OcrResult;

/**
 * The SDK's entry. init runs the authorisation (the scanner's checks and the licence request) and
 * reports to the host's callback; startUpload opens the capture screens for the biz token the
 * authorisation gave; the capture screens hand their result back through upload, which passes it
 * to the same callback.
 */
public final class IdCardUploader {

    /** What the host hears: the authorisation's outcome, then the capture screens' result. */
    public interface IdCardUploadCallback {
        void onSuccess(String bizToken);

        void onFailure(int code, String key);

        /**
         * The default does nothing, so a host that implements only the authorisation methods gets
         * no capture result from upload.
         */
        default void onResult(OcrResult result) {
        }
    }

    static final String VERSION = "MegIDcardOCR 1.0.2";
    /**
     * Started by class name only, so renaming or moving that activity breaks startUpload when it
     * runs, not when it is built.
     */
    static final String ENTRY_ACTIVITY = "com.megvii.faceidiol.sdk.activity.LoadingActivity";

    private static final IdCardUploader INSTANCE = new IdCardUploader();

    private final IdCardScanner scanner = new IdCardScanner();
    /**
     * Replaced by every init; until the first init it is null, and upload then drops the result.
     */
    private volatile IdCardUploadCallback callback;

    private IdCardUploader() {
    }

    public static IdCardUploader getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return VERSION;
    }

    public void init(Context context, String signature, String signatureVersion, IdAuthProgressListener config, IdCardUploadCallback callback) {
        this.callback = callback;
        // The scanner reports to the same callback that upload uses, so one host object hears both
        // the authorisation outcome and the capture result.
        scanner.setListener(callback);
        scanner.startDetect(context, signature, signatureVersion, config);
    }

    /** Forgets the previous capture's token and number before a new capture starts. */
    public void prepare(Context context) {
        SdkSettings.saveSession(context, "", "");
    }

    /** Keeps the token and biz number for the capture screens and opens their entry screen. */
    public void startUpload(Context context, String bizToken, String bizNo) {
        SdkSettings.saveSession(context, bizToken, bizNo);
        Intent intent = new Intent().setClassName(context, ENTRY_ACTIVITY);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; from an Activity, the entry screen joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Hands a capture result (a read card, a failure or a cancel) to the host's callback. */
    public void upload(OcrResult result) {
        // Read once into a local, so a concurrent init cannot swap the callback between the null
        // check and the call.
        IdCardUploadCallback cb = callback;
        if (cb != null) {
            cb.onResult(result);
        }
    }
}
