/*
 * Holds one iFlytek speech synthesizer in static state shared by all callers. createSynthesizer
 * builds and configures it, but initialization finishes only when SpeechInitListener sets the
 * initialized flag, and speak talks only once that flag is true. destroy stops and releases the
 * synthesizer and clears the flag.
 */
package app.util;

import android.os.Environment;

import com.common.basic.common.BaseApplication;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;

import org.jetbrains.annotations.NotNull;

/**
 * 语音合成实现类，采用单例模式
 */
public final class SpeechManager {

    public static final SpeechManager INSTANCE = new SpeechManager();

    private static SpeechSynthesizer synthesizer;
    private static boolean initialized;
    private static final InitListener initListener;

    private SpeechManager() {
    }

    public static final boolean isInitialized(SpeechManager manager) {
        return initialized;
    }

    public final void init() {
        this.createSynthesizer();
    }

    public final void stopSpeaking() {
        SpeechSynthesizer ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.stopSpeaking();
        }

    }

    public static final void setInitialized(SpeechManager manager, boolean value) {
        initialized = value;
    }

    /**
     * If initialization has not finished, this call only creates a synthesizer and the text is not
     * spoken, so the caller must speak again after init succeeds. Otherwise any current speech is
     * stopped first, so the newest text replaces it.
     */
    public final void speak(@NotNull String playText) {
        if (initialized) {
            SpeechSynthesizer ttsAPI = synthesizer;
            if (ttsAPI != null && ttsAPI.isSpeaking()) {
                this.stopSpeaking();
            }

            ttsAPI = synthesizer;
            if (ttsAPI != null) {
                // A new SpeechCallback per utterance; its callbacks do nothing.
                ttsAPI.startSpeaking(playText, new SpeechCallback());
            }
        } else {
            this.createSynthesizer();
        }

    }

    /**
     * Stops any current speech before releasing the synthesizer. The next speak creates a new one.
     */
    public final void destroy() {
        SpeechSynthesizer ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI = synthesizer;
            if (ttsAPI != null) {
                ttsAPI.stopSpeaking();
            }

            ttsAPI = synthesizer;
            if (ttsAPI != null) {
                ttsAPI.destroy();
            }
            // Clearing both keeps speak from using the released instance.
            synthesizer = null;
            initialized = false;
        }

    }

    private final void createSynthesizer() {
        // The listener, not this method, sets the initialized flag.
        synthesizer = SpeechSynthesizer.createSynthesizer(BaseApplication.Companion.getInstance(), initListener);
        SpeechSynthesizer ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.setParameter("params", null);
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            // Cloud engine with a fixed voice, and speed, pitch and volume each at 50.
            ttsAPI.setParameter("engine_type", "cloud");
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.setParameter("voice_name", "xiaoyan");
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.setParameter("speed", "50");
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.setParameter("pitch", "50");
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.setParameter("volume", "50");
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.setParameter("stream_type", "3");
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.setParameter("request_audio_focus", "true");
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            ttsAPI.setParameter("audio_format", "wav");
        }

        ttsAPI = synthesizer;
        if (ttsAPI != null) {
            // The audio path is set to a fixed file under the external storage root, in the WAV
            // format set above.
            String audioPath = Environment.getExternalStorageDirectory().toString() + "/msc/tts.wav";
            ttsAPI.setParameter("tts_audio_path", audioPath);
        }

    }

    static {
        // Set after INSTANCE is built; the listener is the shared singleton from
        // SpeechInitListener.
        initListener = SpeechInitListener.INSTANCE;
    }
}
