package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.CreateVideoService;
import com.velsavel.lib.album.service.ImageCreatorService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** While a video is being made, home opens the progress screen and CreateVideoService pushes its progress to it. */
@RunWith(RobolectricTestRunner.class)
public class ProgressScreenTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeOpensProgressWhichShowsWhatTheVideoServicePushes() {
        PCPE_Act_12 screen = openWhileRunning(CreateVideoService.class).get();
        Robolectric.buildService(CreateVideoService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, screen.loaderView.progress);
        assertEquals(1.0f, screen.downloadView.progress, 0f);
        assertEquals("Creating Video 100%", screen.statusText.getText().toString());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leavingClosesTheScreenOnlyWhileTheVideoServiceRunsAndLaterPushesAreDropped() {
        ActivityController<PCPE_Act_12> frames = openWhileRunning(ImageCreatorService.class);
        frames.pause().stop();
        assertFalse(frames.get().isFinishing());
        assertNull(MyApplication.instance.progressActivity);
        Robolectric.buildService(CreateVideoService.class).create().startCommand(0, 1);
        assertEquals(0, frames.get().loaderView.progress);
        ActivityController<PCPE_Act_12> video = openWhileRunning(CreateVideoService.class);
        video.pause().stop();
        assertTrue(video.get().isFinishing());
    }

    // The system reports the service as running; the start screen's button opens home, which sends the user on.
    ActivityController<PCPE_Act_12> openWhileRunning(Class<?> service) {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, service);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        ACt_SPlash start = Robolectric.buildActivity(ACt_SPlash.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        Act_SLash home = Robolectric.buildActivity(Act_SLash.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(home.isFinishing());
        return Robolectric.buildActivity(PCPE_Act_12.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
