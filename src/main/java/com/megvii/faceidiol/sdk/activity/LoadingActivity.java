/*
 * Shows the start screen before ID card capture: a guide text for the configured card side, a user
 * agreement checkbox with a tappable link, a start button and a back control. The start button's
 * activated state is the gate: it mirrors the checkbox, and only an activated button opens the
 * detect screen, otherwise a toast asks the user to agree. Back, by button or key, uploads a
 * user-cancel result and closes the screen.
 */
package com.megvii.faceidiol.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.faceidiol.sdk.util.CardConfig;
import com.megvii.faceidiol.sdk.util.InputUtils;
import com.megvii.faceidiol.sdk.util.LoadingPresenter;
import com.megvii.faceidiol.sdk.util.StatusBarUtils;
import com.megvii.faceidiol.sdk.util.ToastHelper;
import idcard.cn.sdk.core.R;
import app.auth.model.AuthError;
import idcard.cn.ocr.sdk.model.OcrResult;
import common.auth.sdk.core.upload.IdCardUploader;

public class LoadingActivity extends Activity implements View.OnClickListener {

	private TextView agreementText;
	private TextView guideText;
	private RelativeLayout gobackLayout;// 返回键
	private Button beginButton;
	private LoadingPresenter presenter;
	private CheckBox agreementCheckBox;
	private LinearLayout checkboxHotArea;
	private String pendingMessage = "";
	private String configValue;
	/**
	 * Initial agreement state, read from the launching intent in initViews; it seeds both the
	 * checkbox and the start button.
	 */
	private boolean protocolAccepted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this, getResources().getColor(
				R.color.idcard_cn_title_bar_bg_color));
		setContentView(R.layout.idcard_cn_flash);
		configValue = CardConfig.getConfigValue(this);
		initViews();
	}

	/**
	 * 初始化view
	 */
	private void initViews() {
		// A missing extra counts as not accepted, so the button starts inactive and a tap on it
		// only shows the agree toast.
		protocolAccepted = getIntent().getBooleanExtra("protocol_status", false);
		gobackLayout = findViewById(R.id.rl_megvii_idcard_cn_goback);
		gobackLayout.setOnClickListener(this);
		/**
		 * 开始检测
		 */
		beginButton = findViewById(R.id.bt_idcard_cn_begin_detect);
		beginButton.setOnClickListener(this);

		presenter = new LoadingPresenter(this);

			// Button and checkbox start in the same state; toggleAgreement keeps them in step
			// afterwards.
			beginButton.setActivated(protocolAccepted);

		 // Taps on empty space reach onClick and hide the soft keyboard.
		 findViewById(R.id.rl_megvii_idcard_cn_root_view).setOnClickListener(this);

			/**
			 * 初始化用户协议
			 */
			agreementCheckBox = findViewById(R.id.cb_idcard_cn_user_agreement);
			agreementCheckBox.setChecked(protocolAccepted);

			checkboxHotArea = findViewById(R.id.linearlayout_idcard_cn_checkbox_hot_area);
			// The hot area, not the checkbox itself, receives the click that flips the agreement.
			checkboxHotArea.setOnClickListener(this);

			agreementText = findViewById(R.id.tv_idcard_cn_user_agreement);

		// 正反面提示
		guideText = findViewById(R.id.tv_megvii_idcard_cn_guide_text);

		// Mode 0 shows the two-sided guide, 1 front only, 2 back only; any other value leaves the
		// layout's default text.
		if (CardConfig.getCardMode(this) == 0) {
			guideText
					.setText(getString(R.string.idcard_cn_guide_text_double_side));
		} else if(CardConfig.getCardMode(this) == 1) {
			guideText
					.setText(getString(R.string.idcard_cn_guide_text_front_side));
		} else if(CardConfig.getCardMode(this) == 2) {
			guideText
					.setText(getString(R.string.idcard_cn_guide_text_back_side));
		}
			// Turns the tail of the layout's agreement text into a link to the agreement screen.
			setAgreementSpan(agreementText,
						agreementText.getText().toString()
				);
	}

	/**
	 * 处理开始检测、返回、空白区域和用户协议的点击
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.bt_idcard_cn_begin_detect) {
			// Activated only while the agreement is checked, as set in initViews and
			// toggleAgreement.
			if (beginButton.isActivated()) {
				startDetect();
			} else {
				ToastHelper toastHelper = new ToastHelper(this);
				toastHelper
						.show(getResources().getString(
										R.string.idcard_cn_agree_toast_text),
								true);
			}
		} else if (id == R.id.rl_megvii_idcard_cn_goback) {
			cancelAndFinish();
		} else if (id == R.id.rl_megvii_idcard_cn_root_view) {
			InputUtils.hideKeyboard(this);
		}else if (id == R.id.linearlayout_idcard_cn_checkbox_hot_area) {
			toggleAgreement();
		}
	}

	/**
	 * 点击协议
	 */
	private void toggleAgreement() {
		// Flips the checkbox and sets the button's activation to match the new checked value.
		if (!agreementCheckBox.isChecked()) {
			beginButton.setActivated(true);
			agreementCheckBox.setChecked(true);
		} else {
			beginButton.setActivated(false);
			agreementCheckBox.setChecked(false);
		}
	}

	/**
	 * 开始检测
	 */
	private void startDetect() {
		// Launches detection, then finishes this screen so that it is removed from the back stack.
		Intent intent = new Intent(LoadingActivity.this,
				IDCardDetectActivity.class);
		startActivity(intent);
		StatusBarUtils.setStatusBarColor(this, getResources().getColor(
				R.color.idcard_cn_title_bar_bg_color));
		// Called after startActivity so the slide animation applies to this transition.
		overridePendingTransition(R.anim.idcard_cn_mg_slide_in_left,
				R.anim.idcard_cn_mg_slide_out_left);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true and treated as cancel, the same as the back
		// control.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancelAndFinish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 取消检测直接关闭页面
	 */
	private void cancelAndFinish() {
		reportResult(AuthError.USER_CANCEL);
		this.finish();
	}

	/**
	 * 上传错误信息
	 */
	private void reportResult(final AuthError authError) {
		// Only code and key are filled from the error before the result goes to the shared
		// uploader instance.
		OcrResult resultData = new OcrResult();
		resultData.setCode(authError.getCode());
		resultData.setKey(authError.getKey());
		IdCardUploader.getInstance().upload(resultData);
		this.finish();
	}

	/**
	 * 设置UserAgreement
	 * 
	 * @param textView
	 * @param message
	 */
	public void setAgreementSpan(TextView textView, String message) {
		SpannableString spannable = new SpannableString(message);
		Intent intent = new Intent();
		intent.setClass(this, UserAgreementActivity.class);
		AgreementSpan agreementSpan = new AgreementSpan(
				new AgreementClickListener(this, intent));
		// 第8个字符之后的文字为协议链接
		spannable.setSpan(agreementSpan, 8, message.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable);
		// LinkMovementMethod is what lets the ClickableSpan receive taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * UserAgreement span
	 */
	public class AgreementSpan extends ClickableSpan {
		private final View.OnClickListener listener;

		public AgreementSpan(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View widget) {
			listener.onClick(widget);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(getResources().getColor(R.color.idcard_cn_blue));
			ds.setUnderlineText(false);
		}
	}

}
