/*
 * Turns a tap on the avatar into a request to the hosting main screen for the photo dialog.
 */
package com.pellavan.master.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pellavan.master.MainActivity;

/**
 * A tap on the drawer's avatar asks the main screen for a new picture (camera or gallery).
 */
final class MineHeaderClickListener implements View.OnClickListener {
    /**
     * The fragment whose current activity is checked at each tap.
     */
    final MineFragment fragment;

    MineHeaderClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        // The drawer lives only in MainActivity; a detached fragment ignores the tap.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showTakePhotoDialog();
        }
    }
}
