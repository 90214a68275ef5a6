/*
 * Logs the user out when the mine fragment's logout view is tapped. It clears the kept phone from
 * preferences, resets the JPush alias, and then opens LoginActivity.
 */
package com.pellavan.master.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import app.util.PrefsHelper;
import com.pellavan.master.ui.activity.LoginActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

final class MineLogoutClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineLogoutClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        PrefsHelper.INSTANCE.clearKeepPhone();
        JPushInterface.setAlias(this.fragment.getActivity(), 0, null);
        FragmentActivity activity = this.fragment.getActivity();
        // Once the fragment is detached, getActivity returns null. The preferences and alias are
        // still reset, but no login screen opens.
        if (activity != null) {
            AnkoInternals.internalStartActivity(activity, LoginActivity.class, new Pair[0]);
        }
    }
}
