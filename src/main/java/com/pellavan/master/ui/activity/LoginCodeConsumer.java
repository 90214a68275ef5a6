/*
 * RxJava consumer for countdown events on the login screen. Only events tagged login update the
 * send-code button; all others are ignored. While seconds remain, the button shows the count. At
 * zero the text is reset, the button is enabled again and LoginActivity.resetCountdown is called.
 */
package com.pellavan.master.ui.activity;

import android.widget.TextView;

import app.model.event.CountdownEvent;
import com.pellavan.master.R;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class LoginCodeConsumer implements Consumer<CountdownEvent> {
    final LoginActivity activity;

    @Override
    public final void accept(CountdownEvent countdownEvent) {
        if (Intrinsics.areEqual(countdownEvent.getTag(), "login")) {
            // Only exactly 0 ends the countdown; 60, 59 and so on down to 1 each just refresh the
            // label.
            if (countdownEvent.getRemainingSeconds() == 0) {
                TextView textView = (TextView) this.activity.getCachedView(R.id.login_code_btn);
                if (textView != null) {
                    textView.setText("");
                }
                TextView textView2 = (TextView) this.activity.getCachedView(R.id.login_code_btn);
                if (textView2 != null) {
                    textView2.setEnabled(true);
                }
                // The reset runs after the button is enabled again, and the method returns so the
                // count is not written over the reset text.
                LoginActivity.resetCountdown(this.activity);
                return;
            }
            TextView textView3 = (TextView) this.activity.getCachedView(R.id.login_code_btn);
            if (textView3 != null) {
                // String concatenation turns the count into text, so 42 is shown as "42"; each
                // view lookup is null-checked.
                textView3.setText(countdownEvent.getRemainingSeconds() + "");
            }
        }
    }

    LoginCodeConsumer(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
