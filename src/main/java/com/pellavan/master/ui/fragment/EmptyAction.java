/*
 * Provides one shared zero-argument function whose invoke performs no work and returns Unit, for
 * callers that must pass a callback but need no effect.
 */
package com.pellavan.master.ui.fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    EmptyAction() {
        super(0);
    }
}
