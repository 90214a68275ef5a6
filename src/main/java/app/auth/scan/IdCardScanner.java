/*
 * Runs the checks that come before ID-card detection and starts server authentication, reporting
 * failures to a listener that must be set beforehand. startDetect stops at the first failed check,
 * saves the config settings, then passes a CardDetectListener to IdCardApi.verifyAuth. That
 * listener calls back into verifyLicence, notifyError and notifyFailure.
 */
package app.auth.scan;

import android.content.Context;
import android.content.pm.PackageManager;

import app.auth.model.AuthError;
import app.auth.net.IdCardApi;
import app.auth.net.NetworkUtils;
import common.auth.sdk.core.upload.IdAuthProgressListener;
import common.auth.sdk.core.upload.IdCardUploader;

import com.megvii.faceidiol.sdk.util.SdkSettings;
import com.megvii.sdk.jni.IDCardDetect;

public class IdCardScanner {

    private Context context;
    /**
     * Package-private so CardDetectListener can reach it; while it is null, every notification is
     * dropped.
     */
    IdCardUploader.IdCardUploadCallback listener;

    public IdCardScanner() {
    }

    public void startDetect(Context context, String signature, String signatureVersion, IdAuthProgressListener config) {

        this.context = context;

        // Checks run in this order, and each failure returns at once, so only the first problem is
        // reported. For example, with no network and no camera permission, only
        // NO_NETWORK_PERMISSION is reported.
        if (!NetworkUtils.hasNetwork(context)) {
            notifyError(AuthError.NO_NETWORK_PERMISSION);
            return;
        }

        int perm = context.getPackageManager().checkPermission("android.permission.CAMERA", context.getPackageName());
        if (perm != PackageManager.PERMISSION_GRANTED) {
            notifyError(AuthError.NO_CAMERA_PERMISSION);
            return;
        }

        if (signature == null || "".equals(signature)) {
            notifyError(AuthError.ILLEGAL_PARAMETER);
            return;
        }
        if (signatureVersion == null || "".equals(signatureVersion)) {
            notifyError(AuthError.ILLEGAL_PARAMETER);
            return;
        }

        // 保存config中的设置, 未传入config时使用默认值
        if (config != null) {
            SdkSettings.saveInt(context, config.getSetting());
            // The stored flag is true only when the config's flag equals 0.
            SdkSettings.saveFlag(context, config.getFlag() == 0);
        } else {
            SdkSettings.saveInt(context, 0);
            SdkSettings.saveFlag(context, true);
        }

        // 向服务器请求鉴权, 回调中设置license并返回biz_token
        String authMsg = com.megvii.sdk.jni.IDCardDetect.nativeGetContext(SdkSettings.loadString(context), "ZZPlatformIDCardQuality 1.0.0A");
        IdCardApi.getInstance().verifyAuth(context, signature, signatureVersion, authMsg, new CardDetectListener(this, context));
    }

    boolean verifyLicence(String licence) {
        // A null or empty license is rejected without calling the native setter.
        if (licence == null || "".equals(licence)) {
            return false;
        }
        return IDCardDetect.nativeSetLicence(licence);
    }

    void notifyError(AuthError error) {
        if (listener != null) {
            listener.onFailure(error.getCode(), error.getKey());
        }
    }

    final void notifyFailure(int code, String key) {
        if (listener != null) {
            listener.onFailure(code, key);
        }
    }


    public void setListener(IdCardUploader.IdCardUploadCallback listener) {
        this.listener = listener;
    }

}
