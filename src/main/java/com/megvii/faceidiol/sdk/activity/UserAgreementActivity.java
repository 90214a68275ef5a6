/*
 * Shows the user agreement as a web page on a screen with the shared title bar colour and attaches
 * a SlidingLayout to it. Tapping the back area closes the screen.
 */
package com.megvii.faceidiol.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.megvii.faceidiol.sdk.util.StatusBarUtils;
import com.megvii.faceidiol.sdk.view.SlidingLayout;
import idcard.cn.sdk.core.R;

/**
 * 用户协议界面
 * */
public class UserAgreementActivity extends Activity {
	private WebView webView;
	private RelativeLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this, getResources().getColor(
				R.color.idcard_cn_title_bar_bg_color));
		setContentView(R.layout.idcard_cn_user_agreement);
		new SlidingLayout(this).attachToActivity(this);
		backLayout = findViewById(R.id.rl_megvii_idcard_cn_goback);
		backLayout.setOnClickListener(new FinishClickListener(this));
		webView = findViewById(R.id.web_idcard_cn_agreement);
		// The agreement page is loaded from a fixed web address, not from the app's own resources.
		webView.loadUrl("https://sdk.example/Agreement/V3/Release/agreement.html");
	}

	@Override
	protected void onDestroy() {
		// Adds nothing beyond the default teardown.
		super.onDestroy();
	}
}
