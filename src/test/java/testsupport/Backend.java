package testsupport;

import app.util.PrefsHelper;
import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import stubserver.StubServer;

/**
 * The stand-in server, started once per class loader (so once per Robolectric sandbox, where the app's
 * RetrofitFactory lives too), with api.base.url pointing the app at it.
 */
public final class Backend {
    public static final String PHONE = "13800138000";
    public static final StubServer SERVER = StubServer.start();

    static {
        System.setProperty("api.base.url", SERVER.url());
    }

    private Backend() {
    }

    /** A service on the stand-in, as DaggerActivityComponent gives each presenter its own. */
    public static MainService service() {
        return new MainServiceImpl();
    }

    /** Logs the seed master in through the app's service and stores the token as TokenSubscriber does. */
    public static MainService login() {
        MainService service = service();
        service.getVerifyCode(PHONE).blockingFirst();
        String token = service.login(PHONE, SERVER.lastCode(PHONE)).blockingFirst().getAccess_token();
        PrefsHelper.INSTANCE.putString("token", token);
        return service;
    }
}
