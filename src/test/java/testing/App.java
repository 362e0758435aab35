package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melnetro.activty.Splash;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import start.Device;

/** Runs the app as the start does: the device prepared, Splash first, then the screen it opens. */
public final class App {

    public static Application prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.prepare(app);
        return app;
    }

    /** Lets background tasks finish and the main looper and clock run on. */
    public static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts Splash (which copies the database) and returns the activity it opens. */
    public static Activity launch() throws Exception {
        Application app = prepare();
        Robolectric.buildActivity(Splash.class).setup();
        run(3);
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
