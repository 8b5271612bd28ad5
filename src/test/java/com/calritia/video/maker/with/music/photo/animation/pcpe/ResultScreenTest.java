/*
 * Opens the result screen, PCPE_Act_5, the way an export ends: MultiHolder's completion callback
 * with exit code 0 starts it with the path of a 5 s clip made by ffmpeg in FileStorage.videoDir.
 * The @Before also marks the network online, so the screen takes its ad paths. Each test then
 * drives playback, sharing or back navigation on that one screen. The starting intent is kept in
 * opened so the offline test can rebuild the screen after dropping connectivity. sharedVideo
 * unwraps the chooser's SEND intent and reads the video back through the provider.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.callback.DispatchWrapper;
import app.listener.MultiHolder;
import app.shared.InterstitialAdManager;
import app.storage.FileStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Job 12: the result screen the export opens: play, pause, seek, share, and back through the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    private Application app;
    private File video;
    /**
     * The intent the export started; the offline test rebuilds the screen from it.
     */
    private Intent opened;
    private PCPE_Act_5 screen;

    @Before
    public void openFromExport() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        // A validated capability on the active network makes the app treat the device as online.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        video = new File(FileStorage.videoDir, "video_made.mp4");
        video.getParentFile().mkdirs();
        // A 5 s clip, matching the 5000 ms registered with the shadow player later.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=320x240:d=5",
                "-pix_fmt", "yuv420p", video.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertTrue(ffmpeg.waitFor(60, TimeUnit.SECONDS) && ffmpeg.exitValue() == 0);
        // The export's ffmpeg callback (exit code 0) opens the result screen with the video's path.
        new MultiHolder(new DispatchWrapper(12, Robolectric.buildActivity(PCPE_Act_4.class).get()), video.getAbsolutePath(), 28, false)
                .onExecutionComplete(0);
        opened = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(PCPE_Act_5.class, opened).setup().get();
        // Gives the screen's posted start-up work 1 s of looper time.
        idle(1000);
    }

    @Test
    public void playsPausesAndSeeksTheMadeVideo() throws Exception {
        assertEquals(video.getAbsolutePath(), shadowOf(screen.videoView).getVideoPath());
        assertFalse(PCPE_Act_5.progressDialog.isShowing()); // the native ad never serves
        // The media framework prepares the file: a shadow player given the file's media, handed to the view's listener.
        MediaPlayer player = new MediaPlayer();
        // Registers 5000 ms of media for the path, so prepare succeeds and the player reports that
        // duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        player.setDataSource(video.getAbsolutePath());
        player.prepare();
        // The video view's shadow is given the same duration the listener will read.
        shadowOf(screen.videoView).setDuration(player.getDuration());
        shadowOf(screen.videoView).getOnPreparedListener().onPrepared(player);
        idle(300);
        // The seek bar's range is in milliseconds, so 5000 ms shows as "00:05".
        assertEquals(5000, screen.seekBar.getMax());
        assertEquals("00:05", screen.durationText.getText().toString());
        assertTrue(screen.videoView.isPlaying());

        // The play control pauses and shows the play image; tapping that image resumes.
        screen.findViewById(R.id.play).performClick();
        assertFalse(screen.videoView.isPlaying());
        assertEquals(View.VISIBLE, screen.playImage.getVisibility());
        screen.playImage.performClick();
        assertTrue(screen.videoView.isPlaying());

        // A touch at 70% of the bar should land near 0.7 * 5000 = 3500 ms; the check accepts 2500
        // to 4500.
        float x = screen.seekBar.getWidth() * 0.7f;
        screen.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        screen.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 5, 0));
        idle(300);
        int position = screen.videoView.getCurrentPosition();
        assertTrue("seeked to " + position, position > 2500 && position < 4500);
        // The seek bar and the elapsed text follow the new position, formatted by
        // FileStorage.formatTime.
        assertEquals(position, screen.seekBar.getProgress());
        assertEquals(FileStorage.formatTime(position), screen.elapsedText.getText().toString());
    }

    @Test
    public void sharesToANamedAppOnlyWhenInstalledAndToAnyAppThroughTheProvider() throws Exception {
        // The package behind this button is not installed, so a warning shows and nothing is
        // started.
        screen.findViewById(R.id.facebook).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("Facebook App not found", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing the package lets the package-specific share go through.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        screen.findViewById(R.id.watsapp).performClick();
        assertEquals("com.whatsapp", sharedVideo().getPackage());
        screen.findViewById(R.id.moreshare).performClick();
        // The general share names no package, so any app can take it.
        assertNull(sharedVideo().getPackage());
    }

    @Test
    public void backGoesHomeThroughTheInterstitial() {
        screen.onBackPressed();
        // Online, back first shows the loading dialog and starts nothing yet.
        assertTrue(InterstitialAdManager.loadingDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(2000); // both interstitial loads fail, then the pending action runs
        assertFalse(InterstitialAdManager.loadingDialog.isShowing());
        assertEquals(Act_SLash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineCollapsesTheAdSpaceAndBackGoesHomeAtOnce() {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // Null capabilities make the network count as offline; the screen is rebuilt only after
        // this.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), null);
        PCPE_Act_5 offline = Robolectric.buildActivity(PCPE_Act_5.class, opened).setup().get();
        // Offline, the ad frame's height is 0.
        assertEquals(0, offline.findViewById(R.id.frameLayout).getLayoutParams().height);
        // Back starts home at once, with no loading dialog.
        offline.onBackPressed();
        assertEquals(Act_SLash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The chooser's SEND intent; its stream is a provider URI that reads back the whole video. */
    private Intent sharedVideo() throws Exception {
        // The SEND intent travels inside the chooser as EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getString(R.string.provider_auth), uri.getAuthority());
        // Reading the stream through the resolver must return exactly as many bytes as the file
        // holds.
        assertEquals(video.length(), app.getContentResolver().openInputStream(uri).readAllBytes().length);
        return send;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
