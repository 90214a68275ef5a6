package idcard.cn.ocr.sdk.listener;

/** The capture screen's name for cn.idcard.sdk.base.callback.OnStepFinishedListener: one listener. */
public interface OnStepFinishedListener extends cn.idcard.sdk.base.callback.OnStepFinishedListener {
}
