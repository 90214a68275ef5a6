/*
 * Opens MyQrActivity from the mine fragment and passes the cached user's unique value as the
 * "code" extra.
 */
package com.pellavan.master.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.common.basic.ui.base.ui.activity.MyQrActivity;
import app.util.PrefsHelper;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.util.UserInfoJsonKt;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

final class MineQrClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineQrClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        // Nothing opens if the fragment is detached, and the stored user is then not read.
        if (activity != null) {
            // The user is parsed from the JSON stored under "user". If parsing yields null, the
            // screen still opens, with a null "code" extra.
            UserInfo info = UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user"));
            String code = info != null ? info.getUnique() : null;
            AnkoInternals.internalStartActivity(activity, MyQrActivity.class, new Pair[]{TuplesKt.to("code", code)});
        }
    }
}
