package com.pellavan.master.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.pellavan.master.ui.activity.StoreListActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Behaves exactly like WaitOrderOpenStoreListLambda, so the two must be changed together.
 */
final class WaitOrderOpenStoreListLambdaAlt extends Lambda implements kotlin.jvm.functions.Function0 {
    final WaitOrderFragment waitOrderFragment;

    @Override
    public Object invoke() {
        openStoreList();
        return Unit.INSTANCE;
    }

    public final void openStoreList() {
        // If the fragment is detached, the tap is ignored.
        FragmentActivity activity = this.waitOrderFragment.getActivity();
        if(activity != null) {
            // No extras are passed to the store list.
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, StoreListActivity.class, new Pair[0]);
        }

    }

    WaitOrderOpenStoreListLambdaAlt(WaitOrderFragment waitOrderFragment) {
        super(0);
        this.waitOrderFragment = waitOrderFragment;
    }
}
