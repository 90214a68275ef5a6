/*
 * Shared zero-argument Kotlin lambda whose invoke does nothing and returns Unit, for callers that
 * need a callback but no action.
 */
package com.pellavan.master.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void doNothing() {
    }

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
