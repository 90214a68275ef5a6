/*
 * Checks where the launcher's start of SplashActivity leads, given what is stored in preferences:
 * nothing, the guide flag only, or the guide flag plus a token. Each test writes its PrefsHelper
 * keys first and then calls routeFromLauncher. The writes must come before the build, because the
 * route is read straight after setup with no idling, so it is taken while the activity starts.
 */
package com.pellavan.master.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.util.PrefsHelper;
import com.pellavan.master.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's route, as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static String routeFromLauncher() {
        // Uses the intent the package manager gives the launcher, so the component assertion below
        // fails if the manifest's launcher entry stops naming SplashActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Returns the class name of the first activity the splash started during setup.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aFirstRunShowsTheGuide() {
        // Robolectric gives each test a fresh application, so no keys are stored here and the
        // guide comes first.
        assertEquals(GuideActivity.class.getName(), routeFromLauncher());
    }

    @Test
    public void afterTheGuideWithoutATokenItIsLogin() {
        // guide_show set to true marks the guide as seen; with no token stored, the route falls to
        // login.
        PrefsHelper.INSTANCE.putBoolean("guide_show", true);
        assertEquals(LoginActivity.class.getName(), routeFromLauncher());
    }

    @Test
    public void aStoredTokenGoesToTheMainScreen() {
        PrefsHelper.INSTANCE.putBoolean("guide_show", true);
        PrefsHelper.INSTANCE.putString("token", "t");
        assertEquals(MainActivity.class.getName(), routeFromLauncher());
    }
}
