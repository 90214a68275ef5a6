package com.pellavan.master.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.data.network.ApiException;
import app.util.PrefsHelper;
import com.pellavan.master.contract.LoginContract;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.util.UserInfoJsonKt;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/** Login by SMS code through LoginPresenter and its subscribers, as the DI joins them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private final List<String> toasts = new ArrayList<>();
    private final List<ApiException> errors = new ArrayList<>();
    private boolean codeSent;
    private UserInfo loggedIn;
    private LoginPresenter presenter;

    @Before
    public void setUp() {
        PrefsHelper.INSTANCE.putString("token", "");
        presenter = LoginPresenterFactory.createDefault();
        LoginMembersInjector.injectMainService(presenter, Backend.service());
        presenter.attachView(new LoginContract.LoginView() {
            public void onCodeSent() { codeSent = true; }
            public void onLoginSuccess(UserInfo userInfo) { loggedIn = userInfo; }
            public void showToastRes(int resId) { }
            public void showApiError(ApiException exception) { errors.add(exception); }
            public void showToastText(String text) { toasts.add(text); }
            public void showLoading() { }
            public void hideLoading() { }
        });
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theIssuedCodeLogsInAndSavesTokenAndUser() throws Exception {
        presenter.getCode(Backend.PHONE);
        await(() -> codeSent);
        presenter.doLogin(Backend.PHONE, Backend.SERVER.lastCode(Backend.PHONE));
        await(() -> loggedIn != null);

        assertEquals(Backend.PHONE, loggedIn.getPhone());
        assertFalse(PrefsHelper.INSTANCE.getString("token").isEmpty());
        assertEquals(Backend.PHONE, UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user")).getPhone());
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndLogsNobodyIn() throws Exception {
        presenter.getCode(Backend.PHONE);
        await(() -> codeSent);
        String wrong = "000000".equals(Backend.SERVER.lastCode(Backend.PHONE)) ? "111111" : "000000";
        presenter.doLogin(Backend.PHONE, wrong);
        await(() -> !errors.isEmpty());

        assertEquals(400, errors.get(0).getCode());
        assertEquals(null, loggedIn);
        assertTrue(PrefsHelper.INSTANCE.getString("token").isEmpty());
    }

    @Test
    public void aWrongPhoneOrNoCodeIsRefusedBeforeAnyRequest() {
        presenter.getCode("2380013800");
        presenter.doLogin(Backend.PHONE, " ");
        assertEquals("请输入正确的手机号", toasts.get(0));
        assertEquals("请输入验证码", toasts.get(1));
    }
}
