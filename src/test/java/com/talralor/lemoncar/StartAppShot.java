/*
 * Renders the launcher activity against StubServer and writes the result as a PNG. The launch
 * target comes from the package manager. The main looper is pumped by hand, because replies come
 * back on other threads. The decor view is then drawn into a bitmap of its laid-out size.
 */
package com.talralor.lemoncar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talralor.lemoncar.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (run on its own: mvn -q test -Dtest=StartAppShot): starts the backend
 * stand-in, launches the app from its manifest's launcher entry, waits for the home tab to fill
 * and saves the screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppShot {

    @Test
    public void startAndSaveTheScreen() throws Exception {
        StubServer.ensureStarted();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loaded by name, so the test follows whatever activity the manifest marks as the
        // launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        TextView rate = activity.findViewById(R.id.home_text_zhihuanbi);
        // Up to 2000 rounds of idle plus a 5ms real sleep: the sleep lets replies arrive, and the
        // idle runs the work they post to the main looper.
        for (int i = 0; i < 2000 && rate.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("home tab did not fill", rate.length() > 0);
        // Let the banner images load and a few frames pass.
        for (int i = 0; i < 100; i++) {
            // About 2 seconds of looper time in 20ms steps, so delayed work for the banners and
            // for animations can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the configured w360dp-h640dp at xhdpi
        // (density 2) is a 720x1280px screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }
}
