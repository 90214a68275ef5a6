/*
 * Click handler on the guide screen that stores guide_show as true in preferences and then opens
 * LoginActivity with the extra isFrom set to true.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

import app.util.PrefsHelper;

import kotlin.Pair;
import kotlin.TuplesKt;
import org.jetbrains.anko.internals.AnkoInternals;

final class GuideLoginListener implements View.OnClickListener {
    final GuideActivity guideActivity;

    @Override
    public final void onClick(View view) {
        // The flag is written before the login screen is started.
        PrefsHelper.INSTANCE.putBoolean("guide_show", true);
        AnkoInternals.internalStartActivity(this.guideActivity, LoginActivity.class, new Pair[]{TuplesKt.to("isFrom", true)});
    }

    GuideLoginListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }
}
