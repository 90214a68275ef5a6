/*
 * Routes the launch to one screen and then closes itself. It reads two stored preferences, picks
 * the guide, main or login activity, and starts it without extras. It sets no layout of its own.
 */
package com.pellavan.master.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.PrefsHelper;
import com.pellavan.master.MainActivity;
import com.pellavan.master.bankcard.AppPresenter;
import com.pellavan.master.contract.SplashContract;
import com.pellavan.master.data.entity.BannerInfo;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.base.BaseMvpActivity;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

/**
 * The launcher: the guide until "guide_show" is set, else the main screen with a stored token, else login.
 */
public final class SplashActivity extends BaseMvpActivity<SplashContract.SplashView, AppPresenter> implements SplashContract.SplashView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends android.app.Activity> next;
        // The guide check comes first, so a stored token is ignored until the guide flag is set.
        if (!PrefsHelper.INSTANCE.getBoolean("guide_show")) {
            next = GuideActivity.class;
        } else if (!TextUtils.isEmpty(PrefsHelper.INSTANCE.getString("token"))) {
            next = MainActivity.class;
        } else {
            next = LoginActivity.class;
        }
        // The empty Pair array means the next activity gets no intent extras.
        AnkoInternals.internalStartActivity(this, next, new Pair[0]);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        getMPresenter().attachView(this);
    }

    @Override
    public void showBanner(@NotNull BannerInfo bannerInfo) {
    }
}
