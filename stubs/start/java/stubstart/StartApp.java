// The host's start harness: Robolectric stands in for the device. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stubstart;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * Starts the stand-in server and points the app at it (in the runner, before Robolectric creates the
 * application), creates the manifest's MAIN / LAUNCHER activity and follows the activities it starts;
 * then prints the screen reached and its texts and writes target/screen.png.
 * Its name is outside Surefire's default includes, so plain `mvn -B test` does not run it.
 */
@RunWith(StartApp.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
public class StartApp {
    private static final long SETTLE_MS = 10_000; // how long a screen may take to move on
    private static final long STEP_MS = 50;
    private static final int MAX_HOPS = 5;
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;

    /** Robolectric's runner, with the stand-in server up and the settings set before any app class runs. */
    public static final class Host extends RobolectricTestRunner {
        private final StubServer server = StubServer.start();

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
            System.setProperty("api.base.url", server.url());
            System.setProperty("qiniu.upload.url", server.url());
            System.out.println("stand-in server: " + server.url());
        }

        @Override
        public void run(RunNotifier notifier) {
            try {
                super.run(notifier);
            } finally {
                server.stop();
            }
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest names no MAIN / LAUNCHER activity");
        }
        ActivityController<? extends Activity> controller = launch(intent);
        for (int hop = 0; ; hop++) {
            Intent next = settle(controller.get());
            if (next == null) {
                break;
            }
            if (hop == MAX_HOPS) {
                System.out.println("stopped after " + MAX_HOPS + " hops; not followed: " + next);
                break;
            }
            controller.pause().stop();
            if (controller.get().isFinishing()) {
                controller.destroy();
            }
            controller = launch(next);
        }
        report(controller.get());
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        System.out.println("start " + name);
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Runs the main looper, and its clock, alongside real time (network answers come from background
     * threads) until the app starts one of its own activities, or the time is up.
     */
    private static Intent settle(Activity activity) throws InterruptedException {
        Context context = activity.getApplicationContext();
        long end = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                ComponentName target = next.resolveActivity(context.getPackageManager());
                if (target != null && context.getPackageName().equals(target.getPackageName())) {
                    return next.setComponent(target);
                }
                System.out.println("not followed (no activity of this app): " + next);
            }
            Thread.sleep(STEP_MS);
        }
        return null;
    }

    private static void report(Activity activity) throws Exception {
        System.out.println("screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Every shown TextView (Button and EditText are ones too) with its text, or an empty EditText's hint. */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            String what = "text";
            if (shown.length() == 0 && view instanceof EditText && text.getHint() != null) {
                shown = text.getHint();
                what = "hint";
            }
            if (shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + " " + what + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
