/*
 * Runnable that calls showMessage and then hideLoading on IDAuthActivity, and does nothing else.
 */
package com.pellavan.master.ui.activity;

final class IdAuthResultRunnable implements Runnable {
    final IDAuthActivity activity;

    @Override
    public final void run() {
        this.activity.showMessage("");
        this.activity.hideLoading();
    }

    IdAuthResultRunnable(IDAuthActivity iDAuthActivity) {
        this.activity = iDAuthActivity;
    }
}
