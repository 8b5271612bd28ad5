/*
 * Drives ACt_SPlash and Act_SLash under Robolectric and checks each button by the intent it
 * records on the application shadow or by the AlertDialog it shows. The start screen is always
 * built from the intent the launcher actually starts, so the launcher's routing is exercised too.
 * On the home screen, each button, a back press and a running CreateVideoService each decide which
 * activity starts next, and each one finishes the screen.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.elbelix.wedding.video.GridThemeActivity;
import com.velsavel.lib.album.service.CreateVideoService;
import com.velsavel.wedding.frames.ABCC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** The start screen's five buttons and back, and the home screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Every content resolver query in these tests gets a cursor whose moveToFirst reports no
        // first row.
        shadowOf(app.getContentResolver()).setCursor(new BaseCursor() { public boolean moveToFirst() { return false; } }); // no photos
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO");
    }

    /**
     * Advances the looper in half-second steps, up to 20 times, until the launcher starts
     * something. If it never does, next stays null when the start screen is built.
     */
    private ACt_SPlash startScreen() {
        Robolectric.buildActivity(Splashscreen.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(app).getNextStartedActivity();
        }
        return Robolectric.buildActivity(ACt_SPlash.class, next).setup().get();
    }

    /**
     * Each call builds a new start screen and taps start. The returned intent therefore comes from
     * a fresh launcher run, not from a screen a test already holds.
     */
    private Intent homeIntent() {
        startScreen().findViewById(R.id.btn_start).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private AlertDialog tap(ACt_SPlash start, int id) {
        start.findViewById(id).performClick();
        // The click is expected to show its dialog at once; the cast fails if the latest dialog is
        // not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the main looper after the click, so anything the dialog posts, such as starting an
        // activity, is recorded before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void startButtonsOpenHomeDialogsShareAndFrames() {
        ACt_SPlash start = startScreen();
        press(tap(start, R.id.btn_rate), DialogInterface.BUTTON_POSITIVE);
        // Each getNextStartedActivity call consumes one recorded intent, so the order of taps and
        // reads here must match the order in which the screens start activities.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        press(tap(start, R.id.btn_share), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        start.findViewById(R.id.btn_more).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        // The share sheet leaves the start screen open, while the privacy button finishes it;
        // checking isFinishing between the two tells them apart.
        assertFalse(start.isFinishing());
        start.findViewById(R.id.btn_privacy).performClick();
        assertEquals(ABCC.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertTrue(start.isFinishing());
        assertEquals(Act_SLash.class.getName(), screen(homeIntent()));
    }

    @Test
    public void startBackAsksBeforeClosing() {
        ACt_SPlash start = startScreen();
        // The first back press is declined with the negative button and must keep the screen. Only
        // the second, confirmed with the positive button, closes it.
        start.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(start.isFinishing());
        start.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
    }

    @Test
    public void homeButtonsOpenPickerThemesAndMyVideosAndBackReturnsToStart() {
        Intent home = homeIntent();
        int[] ids = {R.id.btn_create_video, R.id.btn_theme, R.id.btn_my_videos};
        Class<?>[] opens = {ImageSelectionActivity.class, GridThemeActivity.class, PCPE_Act_2.class};
        for (int i = 0; i < ids.length; i++) {
            // A new Act_SLash is built from the same home intent on each pass, because every
            // button finishes the screen it was tapped on.
            Act_SLash screen = Robolectric.buildActivity(Act_SLash.class, home).setup().get();
            screen.findViewById(ids[i]).performClick();
            assertEquals(opens[i].getName(), screen(shadowOf(app).getNextStartedActivity()));
            assertTrue(screen.isFinishing());
        }
        Act_SLash screen = Robolectric.buildActivity(Act_SLash.class, home).setup().get();
        screen.onBackPressed();
        assertEquals(ACt_SPlash.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeOpensProgressWhileVideoServiceRuns() {
        Intent home = homeIntent();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CreateVideoService.class);
        // CreateVideoService is reported as running before the home screen is built. The screen's
        // setup alone must then redirect to PCPE_Act_12 and finish, with no click.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        Act_SLash screen = Robolectric.buildActivity(Act_SLash.class, home).setup().get();
        assertEquals(PCPE_Act_12.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertTrue(screen.isFinishing());
    }
}
