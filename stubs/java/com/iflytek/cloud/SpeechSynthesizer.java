package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's text-to-speech engine (a cloud engine and a device's audio, not had here):
 * it keeps its parameters, takes the text and answers the listener's callbacks in order, without sound.
 */
public class SpeechSynthesizer {
    private final Map<String, String> parameters = new HashMap<>();
    private boolean speaking;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /**
     * Every callback fires at once on the caller's thread and no sound plays, unlike iFlytek,
     * which speaks in the background.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        speaking = true;
        listener.onSpeakBegin();
        listener.onBufferProgress(100, 0, text.length(), null);
        listener.onSpeakProgress(100, 0, text.length());
        speaking = false;
        listener.onCompleted(null);
        return ErrorCode.SUCCESS;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        speaking = false;
    }

    public boolean destroy() {
        speaking = false;
        return true;
    }
}
