/*
 * Opens WalletActivity with no extras when the mine fragment's wallet entry is tapped.
 */
package com.pellavan.master.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pellavan.master.ui.activity.WalletActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

final class MineWalletClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineWalletClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the click is ignored.
        if (activity != null) {
            AnkoInternals.internalStartActivity(activity, WalletActivity.class, new Pair[0]);
        }
    }
}
