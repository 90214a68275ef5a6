/*
 * Opens StoreListActivity with no extras when the mine fragment's store entry is tapped.
 */
package com.pellavan.master.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pellavan.master.ui.activity.StoreListActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

final class MineStoreClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineStoreClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity is null once the fragment is detached, so a late click does nothing.
        if (activity != null) {
            AnkoInternals.internalStartActivity(activity, StoreListActivity.class, new Pair[0]);
        }
    }
}
