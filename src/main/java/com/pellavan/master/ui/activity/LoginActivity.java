/*
 * The login screen that works with LoginPresenter. The send-code tap leads to onCodeSent, which
 * disables the button and starts a countdown. Countdown events on the app-wide bus reach
 * LoginCodeConsumer from onCreate to onDestroy. The agreement flag is plain state that one
 * listener sets and others read. A successful login stores the phone for next time and opens
 * MainActivity.
 */
package com.pellavan.master.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.model.event.CountdownEvent;
import app.util.CountTimeUtils;
import app.util.EventBus;
import app.util.PrefsHelper;
import com.jaychang.st.SimpleText;
import com.pellavan.master.MainActivity;
import com.pellavan.master.R;
import com.pellavan.master.bankcard.LoginPresenter;
import com.pellavan.master.contract.LoginContract;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.base.BaseMvpActivity;

import io.reactivex.disposables.Disposable;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

/**
 * SMS-code login: the phone, the code with its countdown button, the agreement box and its link.
 */
public final class LoginActivity extends BaseMvpActivity<LoginContract.LoginView, LoginPresenter> implements LoginContract.LoginView {
    /**
     * The same tag starts the countdown in onCodeSent and cancels it in resetCountdown, so both
     * places have to keep it the same.
     */
    private static final String COUNTDOWN_TAG = "login";
    private static final long COUNTDOWN_SECONDS = 60;

    /**
     * Starts false, so the box is unticked each time this object is created.
     */
    private boolean agreementChecked;
    private Disposable countdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        hideHeader();
        // ofType filters by class alone, so every CountdownEvent on the bus reaches the consumer,
        // whatever its tag.
        countdownSubscription = EventBus.INSTANCE.ofType(CountdownEvent.class).subscribe(new LoginCodeConsumer(this));
    }

    @Override
    public void initView() {
        // The phone that logout and an expired session keep (PrefsHelper.clearKeepPhone).
        ((TextView) getCachedView(R.id.login_phone_edit)).setText(PrefsHelper.INSTANCE.getString("phone"));
        String agreement = getString(R.string.login_agreement);
        TextView agreementText = (TextView) getCachedView(R.id.login_agreement_text);
        // The link text is coloured and made clickable where it first appears in the agreement
        // text.
        agreementText.setText(SimpleText.from(agreement)
                .first(getString(R.string.login_agreement_link))
                .textColor(R.color.color_FE5013)
                .onClick(agreementText, new LoginAgreementSpanListener(this)));
    }

    @Override
    public void initListener() {
        getCachedView(R.id.login_code_btn).setOnClickListener(new LoginSendCodeListener(this));
        getCachedView(R.id.login_agreement_img).setOnClickListener(new LoginAgreementToggleListener(this));
        // The submit listener gets this activity and can read isAgreementChecked from it.
        getCachedView(R.id.login_btn).setOnClickListener(new LoginSubmitListener(this));
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        getMPresenter().attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the bus from calling into an activity that has been destroyed.
        countdownSubscription.dispose();
        super.onDestroy();
    }

    public final boolean isAgreementChecked() {
        return agreementChecked;
    }

    public final void setAgreementChecked(boolean checked) {
        agreementChecked = checked;
    }

    /** The code was sent: the button is off and counts down until LoginCodeConsumer sees 0. */
    @Override
    public void onCodeSent() {
        // Disabled before the countdown starts, so a second tap cannot ask for another code while
        // one is running.
        getCachedView(R.id.login_code_btn).setEnabled(false);
        // Sixty seconds, under the "login" tag that resetCountdown cancels later.
        CountTimeUtils.Companion.startCountdown(COUNTDOWN_SECONDS, new CountdownEvent(COUNTDOWN_TAG));
    }

    /** The countdown reached 0: the button reads "get code" again and may be tapped. */
    public static void resetCountdown(@NotNull LoginActivity activity) {
        // Cancels by the same tag as onCodeSent before the label is restored.
        CountTimeUtils.Companion.cancelCountdown(COUNTDOWN_TAG);
        ((TextView) activity.getCachedView(R.id.login_code_btn)).setText(R.string.login_get_code);
    }

    @Override
    public void onLoginSuccess(@NotNull UserInfo userInfo) {
        // Saves the phone that initView reads back into the field next time; a null phone is
        // stored as given.
        PrefsHelper.INSTANCE.putString("phone", userInfo.getPhone());
        // The empty Pair array means MainActivity starts with no extras.
        AnkoInternals.internalStartActivity(this, MainActivity.class, new Pair[0]);
        // Finishing keeps the login screen out of the back stack once the user is in.
        finish();
    }
}
