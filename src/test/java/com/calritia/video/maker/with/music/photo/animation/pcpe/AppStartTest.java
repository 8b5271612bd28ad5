/*
 * Walks the app's start chain in Robolectric. start builds and sets up the activity an Intent
 * names and records it in lastScreen. The loop saves a picture of that screen, then advances the
 * main looper in half-second steps until the app starts another activity. The chain ends after ten
 * screens or when no start comes within ten seconds.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the manifest's launcher activity with the media permissions granted, lets the app's own code
 * go from screen to screen until a screen waits for the user, and saves a picture of each screen under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherReachesStartScreenWithItsFiveButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so a screen that checks these permissions proceeds without a prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.POST_NOTIFICATIONS");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> shown = new ArrayList<>();
        Activity screen = start(launch);
        // The cap of 10 ends a chain that keeps moving between screens.
        while (screen != null && shown.size() < 10) {
            shown.add(screen.getClass().getSimpleName());
            save(screen, shown.size());
            Intent next = null;
            for (int i = 0; i < 20 && next == null; i++) {
                // At most 20 steps of 500 ms give each screen 10 seconds of simulated time to move
                // on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                next = shadowOf(app).getNextStartedActivity();
            }
            screen = next == null ? null : start(next);
        }
        assertEquals("Splashscreen", shown.get(0));
        assertEquals("ACt_SPlash", shown.get(shown.size() - 1));
        // lastScreen is the last activity built, the same one whose name was checked just above.
        Activity start = lastScreen;
        for (int id : new int[]{R.id.btn_start, R.id.btn_rate, R.id.btn_share, R.id.btn_more, R.id.btn_privacy}) {
            assertTrue(start.findViewById(id).isShown());
        }
    }

    private Activity lastScreen;

    private Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so an intent without an explicit component
        // fails here with a NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible, so the screen is laid
        // out before it is saved.
        lastScreen = Robolectric.buildActivity(type, intent).setup().get();
        return lastScreen;
    }

    private static void save(Activity screen, int index) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The decor view covers the whole window, so the picture shows the full screen.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names such as 1-Splashscreen.png keep the files in visiting order.
        try (FileOutputStream out = new FileOutputStream(new File(dir, index + "-" + screen.getClass().getSimpleName() + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
