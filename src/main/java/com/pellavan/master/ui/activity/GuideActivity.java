/*
 * A guide screen with no header. Its one button hands off to GuideLoginListener, which decides
 * what happens next.
 */
package com.pellavan.master.ui.activity;

import android.os.Bundle;

import com.common.basic.ui.base.ui.activity.BaseActivity;
import com.pellavan.master.R;

/** Shown until the technician first goes on to log in (GuideLoginListener sets "guide_show"). */
public final class GuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        hideHeader();
    }

    @Override
    public void initListener() {
        getCachedView(R.id.guide_login_btn).setOnClickListener(new GuideLoginListener(this));
    }
}
