/*
 * Checks the progress screen, PCPE_Act_12, that home opens while the frame or video service runs.
 * openWhileRunning fakes the ActivityManager's running-service list, then goes from ACt_SPlash's
 * start button through Act_SLash, which finishes itself and starts the progress screen. The first
 * test runs the real ImageCreatorService worker on two blank photos, then starts the
 * CreateVideoService it asks for, so the screen receives the final progress. The second checks
 * that leaving the screen clears MyApplication.instance.progressActivity and that later pushes
 * change nothing on it.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.model.PhotoItem;

import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.CreateVideoService;
import com.velsavel.lib.album.service.ImageCreatorService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** While a video is being made, home opens the progress screen; the frames made, CreateVideoService pushes its end to it. */
@RunWith(RobolectricTestRunner.class)
public class ProgressScreenTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeWhileTheFramesAreMadeShowsTheirEndAndUpLeadsHome() throws Exception {
        // Every source the shadow media player opens reports a 10 s duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        MyApplication.busy = false;
        for (int i = 0; i < 2; i++) {
            PhotoItem p = new PhotoItem();
            // Two blank 720x480 JPEGs in the external files folder become the selection.
            p.path = new File(app.getExternalFilesDir(null), "p" + i + ".jpg").getPath();
            try (FileOutputStream out = new FileOutputStream(p.path)) {
                Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            MyApplication.instance.selectedItems.add(p);
        }
        Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup(); // the editor starts the frames
        // The frame service intent that the editor started.
        Intent frames = shadowOf(app).getNextStartedService();
        PCPE_Act_12 screen = openWhileRunning(ImageCreatorService.class).get();
        assertEquals("Creating Video 0%", screen.statusText.getText().toString());
        // The service is run directly, and join waits for its worker thread, so every frame is
        // made before the next check.
        Robolectric.buildService(ImageCreatorService.class, frames).create().startCommand(0, 1).get().worker.join();
        // The frame service records this intent when it finishes.
        Intent video = shadowOf(app).getNextStartedService(); // started by the frame service, run as the system would
        assertEquals(CreateVideoService.class.getName(), video.getComponent().getClassName());
        Robolectric.buildService(CreateVideoService.class, video).create().startCommand(0, 2);
        // Runs the progress updates posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, screen.loaderView.progress);
        assertEquals(1.0f, screen.downloadView.progress, 0f);
        assertEquals("Creating Video 100%", screen.statusText.getText().toString());
        // Back is expected to leave the screen open even at 100%.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // The running list is emptied, so both services count as stopped.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.emptyList()); // both stopped
        Toolbar bar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicking every ImageButton on the toolbar reaches the navigation button.
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick(); // the up arrow
        }
        Intent up = shadowOf(app).getNextStartedActivity();
        assertEquals(Act_SLash.class.getName(), up.getComponent().getClassName());
        // With no service running, home stays open instead of forwarding again.
        assertFalse(Robolectric.buildActivity(Act_SLash.class, up).setup().get().isFinishing());
    }

    @Test
    public void leavingClosesTheScreenOnlyWhileTheVideoServiceRunsAndLaterPushesAreDropped() {
        ActivityController<PCPE_Act_12> frames = openWhileRunning(ImageCreatorService.class);
        // Leaving while only the frame service runs keeps the screen alive but detaches it from
        // the application.
        frames.pause().stop();
        assertFalse(frames.get().isFinishing());
        assertNull(MyApplication.instance.progressActivity);
        Robolectric.buildService(CreateVideoService.class).create().startCommand(0, 1);
        // A push after detaching leaves the loader at 0.
        assertEquals(0, frames.get().loaderView.progress);
        ActivityController<PCPE_Act_12> video = openWhileRunning(CreateVideoService.class);
        video.pause().stop();
        // Leaving while the video service runs finishes the screen.
        assertTrue(video.get().isFinishing());
    }

    // The system reports the service as running; the start screen's button opens home, which sends the user on.
    ActivityController<PCPE_Act_12> openWhileRunning(Class<?> service) {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, service);
        // setServices replaces the whole running list with this one entry.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        ACt_SPlash start = Robolectric.buildActivity(ACt_SPlash.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        Act_SLash home = Robolectric.buildActivity(Act_SLash.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Home finishes when a service is running, and the activity it starts next is the progress
        // screen.
        assertTrue(home.isFinishing());
        return Robolectric.buildActivity(PCPE_Act_12.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
