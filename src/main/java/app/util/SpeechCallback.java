/*
 * A do-nothing synthesis listener: every callback is empty, so passing it to startSpeaking fills
 * the listener argument while progress, completion and errors are ignored.
 */
package app.util;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import org.jetbrains.annotations.NotNull;

public final class SpeechCallback implements SynthesizerListener {

    /**
     * Package-private, so instances come only from this package; SpeechManager creates one per
     * speak call.
     */
    SpeechCallback() {
    }

    @Override
    public void onSpeakBegin() {

    }

    // 缓冲进度回调 percent为缓冲进度0~100
    // beginPos为缓冲音频在文本中开始位置
    // endPos表示缓冲音频在文本中结束位置
    // info为附加信息
    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, @NotNull String info) {
    }

    // 暂停播放
    @Override
    public void onSpeakPaused() {

    }

    // 继续播放
    @Override
    public void onSpeakResumed() {

    }

    // 播放进度回调 percent为播放进度0~100,beginPos为播放音频在文本中开始位置
    // endPos表示播放音频在文本中结束位置
    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {

    }

    // 会话结束回调接口，没有错误时，error为null
    @Override
    public void onCompleted(@NotNull SpeechError error) {
    }

    // 会话事件回调接口
    @Override
    public void onEvent(int eventType, int arg1, int arg2, @NotNull Bundle bundle) {
    }


}
