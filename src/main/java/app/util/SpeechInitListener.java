/*
 * Receives the synthesizer's init result. It logs the code, and on failure shows it in a toast
 * through the application context. On success it sets the flag that SpeechManager.speak checks
 * before speaking.
 */
package app.util;

import android.util.Log;
import android.widget.Toast;

import com.common.basic.common.BaseApplication;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

final class SpeechInitListener implements InitListener {
    public static final SpeechInitListener INSTANCE = new SpeechInitListener();


    @Override
    public final void onInit(int code) {
        Log.d("TTS", "InitListener init() code = " + code);
        if (code != ErrorCode.SUCCESS) {
            Toast.makeText(
                    BaseApplication.Companion.getInstance(),
                    "初始化失败,错误码：" + code,
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            SpeechManager.setInitialized(SpeechManager.INSTANCE, true);
        }
    }
}
