/*
 * Shares one StubServer among a sandbox's tests and gives them a logged-in MainService and a
 * polling wait. The static initializer sets api.base.url once SERVER has started, so code that
 * reads the property afterwards talks to this server. service and login build a new
 * MainServiceImpl on each call, while await drives the main looper so that responses posted there
 * are handled.
 */
package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.util.PrefsHelper;
import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import java.util.function.BooleanSupplier;
import stubserver.StubServer;

/**
 * The stand-in server, started once per class loader (so once per Robolectric sandbox, where the app's
 * RetrofitFactory lives too), with api.base.url pointing the app at it.
 */
public final class Backend {
    public static final String PHONE = "13800138000";
    /**
     * Static initializers run in textual order, so the server has started before the block below
     * reads its URL.
     */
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
        // The server issues a code for the phone, and lastCode reads it back so the login can
        // present it.
        service.getVerifyCode(PHONE).blockingFirst();
        String token = service.login(PHONE, SERVER.lastCode(PHONE)).blockingFirst().getAccess_token();
        PrefsHelper.INSTANCE.putString("token", token);
        return service;
    }

    /** Runs the main looper until done holds (the app's requests answer on other threads), at most about 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms sleep, 5000 ms plus idling time; each round first idles the
        // main looper so callbacks posted by background threads can run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a condition that is still false fails the test here,
        // not at some later assertion.
        assertTrue(done.getAsBoolean());
    }
}
