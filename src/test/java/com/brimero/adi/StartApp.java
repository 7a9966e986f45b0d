/*
 * Launches Splash under Robolectric at a 360x640 dp size with native graphics. Each screen runs
 * until it starts another activity, its decor view is saved as a PNG, and the started intent is
 * followed. This repeats for at most three screens, and the server is stopped at the end. The
 * server and the "server.url" system property are set up statically, so both exist before start()
 * runs.
 */
package com.brimero.adi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brimero.adi.activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app the way its host does, against the stand-in server: launches the launcher activity,
 * lets each screen run until it opens the next, and saves a PNG of every screen under
 * target/screens/. Not a test (it asserts nothing); README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
    }

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = new Intent();
        Class<? extends Activity> screen = Splash.class;
        // The loop ends after three screens, or earlier when a screen starts nothing.
        for (int step = 1; screen != null && step <= 3; step++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            Activity activity = controller.get();
            Intent next = null;
            // Each of up to 400 ticks advances the main looper's clock by 100 ms, giving up to 40
            // s of simulated time. The 50 ms real sleep gives other threads time to finish, so a
            // screen can wait up to about 20 s of wall time.
            for (int tick = 0; tick < 400 && next == null; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
            }
            save(activity, new File(screens, step + "-" + screen.getSimpleName() + ".png"));
            // An intent with no component names no class to load, so the walk stops there, as it
            // does when no activity was started.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Passing the started intent on keeps its extras for the next screen.
            intent = next;
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
        server.stop();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // still gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
