package com.pellavan.master.ui.fragment;

import g.l.b.J;
import g.va;

/**
 * Cancel action for the save-image dialog; it does nothing and holds no state, so one shared
 * instance is enough.
 */
final class CancelDialogAction extends J implements g.l.a.a_2 {
    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    @Override
    public Object g() {
        doNothing();
        return va.a;
    }

    public final void doNothing() {
    }

    CancelDialogAction() {
        super(0);
    }
}
