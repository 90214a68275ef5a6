/*
 * Wraps a Function0 so it can be passed where a Kotlin Lambda is expected; invoke delegates to
 * invokeFunction, which calls the wrapped function.
 */
package com.pellavan.master.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Runs the wrapped function and reports Unit as its result.
final class FunctionInvoker extends Lambda implements Function0 {
    final Function0 function;

    /**
     * Whatever the wrapped function returns is dropped.
     */
    public final void invokeFunction() {
        this.function.invoke();
    }

    @Override
    public Object invoke() {
        this.invokeFunction();
        return Unit.INSTANCE;
    }

    FunctionInvoker(Function0 function) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.function = function;
    }
}
