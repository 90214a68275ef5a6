/*
 * Provides one shared zero-argument function object whose invoke does nothing and returns Unit;
 * the save-image dialog uses it as its cancel button action.
 */
package com.pellavan.master.ui.fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CancelDialogAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    CancelDialogAction() {
        super(0);
    }
}
