package com.pellavan.master.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.pellavan.master.ui.activity.StoreListActivity;

import g.G;
import g.l.b.J;
import g.va;

/**
 * No-argument callback from WaitOrderFragment that opens the store list screen.
 */
final class WaitOrderOpenStoreListLambda extends J implements g.l.a.a_2 {
    final WaitOrderFragment waitOrderFragment;

    @Override
    public Object g() {
        openStoreList();
        return va.a;
    }

    public final void openStoreList() {
        // If the fragment is detached, the tap is ignored.
        FragmentActivity activity = this.waitOrderFragment.getActivity();
        if(activity != null) {
            // No extras are passed.
            org.jetbrains.anko.e.a_2.b(activity, StoreListActivity.class, new G[0]);
        }

    }

    WaitOrderOpenStoreListLambda(WaitOrderFragment waitOrder) {
        super(0);
        this.waitOrderFragment = waitOrder;
    }
}
