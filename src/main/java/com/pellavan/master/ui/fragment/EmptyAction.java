package com.pellavan.master.ui.fragment;

import g.l.b.J;
import g.va;

/**
 * Stateless no-op action shared through a single instance.
 */
final class EmptyAction extends J implements g.l.a.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object g() {
        doNothing();
        return va.a;
    }

    public final void doNothing() {
    }

    EmptyAction() {
        super(0);
    }
}
