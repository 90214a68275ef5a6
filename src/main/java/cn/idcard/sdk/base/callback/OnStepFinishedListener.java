/*
 * The what argument tells the listener which step has ended.
 */
package cn.idcard.sdk.base.callback;

/** Told when a step of the capture screen's animation (the check mark) is over. */
public interface OnStepFinishedListener {

    void onStepFinished(int what);
}
