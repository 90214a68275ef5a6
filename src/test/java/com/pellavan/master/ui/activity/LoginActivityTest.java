/*
 * Drives LoginActivity in Robolectric by clicking its real views, running the main looper after
 * each tap and polling with Backend.await for work that finishes off the main thread. Each test
 * starts with an empty "token" preference, so the screen always opens logged out. The tests cover
 * the full SMS flow: request a code, read it back from Backend.SERVER, then log in. They also
 * cover the form checks in their order, the countdown event that gives the code button back, and
 * MainActivity sending an expired session to login with the saved phone filled in.
 */
package com.pellavan.master.ui.activity;

import static testsupport.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import app.util.PrefsHelper;
import com.pellavan.master.MainActivity;
import com.pellavan.master.R;
import com.pellavan.master.util.UserInfoJsonKt;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testsupport.Backend;

/** The SMS login through the screen, its handlers and presenter, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String API = Backend.SERVER.url();
    private LoginActivity activity;

    @Before
    public void setUp() {
        // The token is cleared before the activity is built, so a login from an earlier test does
        // not carry over into this one.
        PrefsHelper.INSTANCE.putString("token", "");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // A click posts work to the main looper, and idling it runs that work before the next
        // assertion reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCodeFromTheServerLogsInAndOpensTheMainScreen() throws Exception {
        TextView codeButton = activity.findViewById(R.id.login_code_btn);
        type(R.id.login_phone_edit, Backend.PHONE);
        tap(R.id.login_code_btn);
        // Once the request succeeds, the code button is disabled and then shows a numeric
        // countdown. Waiting for both keeps the code lookup below from racing the request.
        await(() -> !codeButton.isEnabled());
        await(() -> codeButton.getText().toString().matches("\\d+"));

        // This ticks the agreement. Without it, the login button stops at the agreement toast, as
        // the second test shows.
        tap(R.id.login_agreement_img);
        type(R.id.login_code_edit, Backend.SERVER.lastCode(Backend.PHONE));
        tap(R.id.login_btn);
        // The screen finishing is the signal that login completed and the token and user were
        // stored.
        await(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefsHelper.INSTANCE.getString("token").isEmpty());
        // The stored "user" preference is JSON that parseUserInfo reads back, and its phone must
        // match the one typed.
        assertEquals(Backend.PHONE, UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user")).getPhone());
    }

    @Test
    public void theFormsChecksAndAWrongCodeKeepTheScreen() throws Exception {
        // A five-digit number fails the phone check, so no code is requested.
        type(R.id.login_phone_edit, "12345");
        tap(R.id.login_code_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.login_phone_edit, Backend.PHONE);
        // The checks run in a fixed order. With a valid phone but the agreement unticked, the
        // agreement toast comes first; once it is ticked, the empty code field gives the next
        // toast.
        tap(R.id.login_btn);
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());

        tap(R.id.login_agreement_img);
        tap(R.id.login_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(R.id.login_code_btn);
        await(() -> Backend.SERVER.lastCode(Backend.PHONE) != null);
        String code = Backend.SERVER.lastCode(Backend.PHONE);
        // This picks a code that always differs from the one the server sent: if it sent 000000,
        // 111111 is typed, otherwise 000000.
        type(R.id.login_code_edit, "000000".equals(code) ? "111111" : "000000");
        tap(R.id.login_btn);
        // Three form toasts have been shown so far, so a fourth can only come from the rejected
        // login.
        await(() -> ShadowToast.shownToastCount() == 4);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theCountdownGivesTheCodeButtonBackAtZero() throws Exception {
        TextView codeButton = activity.findViewById(R.id.login_code_btn);
        type(R.id.login_phone_edit, Backend.PHONE);
        tap(R.id.login_code_btn);
        await(() -> !codeButton.isEnabled());
        // A countdown event at zero is posted directly instead of waiting out the real countdown,
        // and idling the looper delivers it.
        app.util.EventBus.INSTANCE.post(countdownAt(0));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(codeButton.isEnabled());
        assertEquals(activity.getString(R.string.login_get_code), codeButton.getText().toString());
    }

    @Test
    public void anExpiredSessionSendsTheMainScreenBackToLoginWithThePhoneKept() throws Exception {
        PrefsHelper.INSTANCE.putString("phone", Backend.PHONE);
        // A non-empty token that the server does not accept makes MainActivity treat the session
        // as expired.
        PrefsHelper.INSTANCE.putString("token", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> started = new ArrayList<>();
        await(() -> {
            // Every started intent is drained on each poll, since MainActivity may start other
            // activities before LoginActivity.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(LoginActivity.class.getName());
        });

        assertTrue(PrefsHelper.INSTANCE.getString("token").isEmpty());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Backend.PHONE, ((EditText) login.findViewById(R.id.login_phone_edit)).getText().toString());
    }

    /**
     * Builds a "login" CountdownEvent with the given seconds remaining. Zero is the value at which
     * the button must be enabled again and show its default text.
     */
    private static app.model.event.CountdownEvent countdownAt(int seconds) {
        app.model.event.CountdownEvent event = new app.model.event.CountdownEvent("login");
        event.setRemaining(seconds);
        return event;
    }
}
