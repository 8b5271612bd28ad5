/*
 * Plays the frames ImageCreatorService writes through PCPE_Act_4's preview. Setup puts three
 * single-colour 1200×900 JPEGs in MyApplication.selectedItems. Each test builds the editor, either
 * directly or through ImageEditActivity and three UCrop screens. runGenerator then starts the
 * service the editor requested and waits for every frame and for the editor's player. Tests
 * advance the main looper in 66 ms steps, one frame per step, and check the seek bar, the time
 * labels and, through showsFrame, that the preview holds the frame file whose index matches.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import app.model.PhotoItem;
import com.bumptech.glide.Glide;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.ImageCreatorService;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Editor: the frames ImageCreatorService makes play one per tick with the time shown; play/pause and seek. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<ImageCreatorService> service;
    PCPE_Act_4 editor;

    @Before
    public void photos() throws Exception {
        Glide.tearDown(); // a fresh Glide, with its caches in this test's folders
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // busy is static and outlives a test, so it is cleared first.
        MyApplication.busy = false;
        // Opaque red, blue and green, so each photo's centre colour differs from the others'.
        for (int colour : new int[]{0xffff0000, 0xff0000ff, 0xff00ff00}) {
            Bitmap b = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
            b.eraseColor(colour);
            PhotoItem p = new PhotoItem();
            // The colour is part of the file name, so the three files never overwrite each other.
            p.path = new File(app.getExternalFilesDir(null), "p" + colour + ".jpg").getPath();
            try (FileOutputStream out = new FileOutputStream(p.path)) { b.compress(Bitmap.CompressFormat.JPEG, 95, out); }
            MyApplication.instance.selectedItems.add(p);
        }
    }

    @After
    public void stopGenerator() {
        // Only runGenerator sets service, so a test that never ran it leaves it null.
        if (service != null) service.destroy();
    }

    @Test
    public void framesMadeByTheServicePlayOnePerTickWithTheTime() {
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, new Intent(app, ImageEditActivity.class)).setup().get();
        // The next item makes the edit screen request one crop screen per photo, one after
        // another. Each request is answered before the next appears.
        shadowOf(edit).clickMenuItem(R.id.action_next);
        for (int i = 0; i < 3; i++) {
            waitFor(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
            ShadowActivity crop = shadowOf(Robolectric.buildActivity(UCropActivity.class, asked.intent).setup().get());
            // The crop screen is only set up, never used, and its result code and intent go
            // straight back to the edit screen.
            shadowOf(edit).receiveResult(asked.intent, crop.getResultCode(), crop.getResultIntent());
        }
        // After the third crop, the edit screen starts the editor with a plain start; that intent
        // builds it.
        editor = Robolectric.buildActivity(PCPE_Act_4.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        runGenerator();
        assertEquals(60, MyApplication.instance.pendingImages.size());
        // 60 frames at 66 ms each is 3960 ms, shown as 00:04.
        assertEquals("00:04", editor.totalTimeView.getText().toString());
        List<String> times = new ArrayList<>(List.of(editor.currentTimeView.getText().toString()));
        // Each 66 ms step must move progress by exactly one, and progress n shows frame index n −
        // 1. Reaching 31 is 31 × 66 = 2046 ms, so the label only passes 00:00, 00:01 and 00:02.
        for (int shown = editor.seekBar.getProgress() + 1; shown <= 31; shown++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(66));
            assertEquals(shown, editor.seekBar.getProgress());
            showsFrame(shown - 1);
            String time = editor.currentTimeView.getText().toString();
            if (!times.contains(time)) times.add(time);
        }
        assertEquals(List.of("00:00", "00:01", "00:02"), times);
        // While playing, the control panel is hidden and the track runs.
        assertEquals(View.GONE, editor.controlPanel.getVisibility());
        assertTrue(editor.mediaPlayer.isPlaying());
    }

    @Test
    public void playPauseStopsAndResumesTheTicksAndTheTrack() {
        editor = Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup().get();
        runGenerator();
        View button = editor.findViewById(R.id.btn_play_pause);
        // The first click pauses: through a second of looper time progress stays, the track stops
        // and the preview container is visible.
        button.performClick();
        int at = editor.seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(at, editor.seekBar.getProgress());
        assertFalse(editor.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, editor.previewContainer.getVisibility());
        // The second click resumes. A second at 66 ms per frame is about 15 steps, so more than 10
        // shows the ticks restarted; the container goes invisible again.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(editor.seekBar.getProgress() > at + 10);
        assertTrue(editor.mediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, editor.previewContainer.getVisibility());
    }

    @Test
    public void seekingStopsAtTheFramesMadeAndMovesTheTrack() {
        editor = Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup().get();
        // Before the service runs no frame exists, so a seek to 30 leaves progress at 0.
        seekTo(30);
        assertEquals(0, editor.seekBar.getProgress());
        runGenerator();
        // With all 60 frames made, frame 45 is accepted and the label reads 00:03.
        seekTo(45);
        assertEquals(45, editor.seekBar.getProgress());
        assertEquals("00:03", editor.currentTimeView.getText().toString());
        showsFrame(45);
        shadowOf(Looper.getMainLooper()).idle(); // the seek completes on the player's handler, maybe after the frame showed
        assertEquals(3066, editor.mediaPlayer.getCurrentPosition());
    }

    // The user drags the seek bar's thumb.
    void seekTo(int frame) {
        // Calls the editor's listener methods in the order a drag would, with the progress set
        // between the start and stop calls.
        editor.onStartTrackingTouch(editor.seekBar);
        editor.seekBar.setProgress(frame);
        editor.onStopTrackingTouch(editor.seekBar);
    }

    // The system starts the service the editor asked for; it makes every frame, then one tick shows one.
    void runGenerator() {
        service = Robolectric.buildService(ImageCreatorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> ImageCreatorService.isFinished && editor.mediaPlayer != null);
        // One 66 ms step lets the editor show a frame; the preview must then hold the frame just
        // before the current progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(66));
        showsFrame(editor.seekBar.getProgress() - 1);
    }

    // The preview shows that frame file (compared at its centre) once Glide has loaded it.
    void showsFrame(int index) {
        // A pending entry is a frame file path, decoded here to compare against.
        Bitmap frame = BitmapFactory.decodeFile((String) MyApplication.instance.pendingImages.get(index));
        waitFor(() -> {
            // Glide loads asynchronously, so until a BitmapDrawable is set the check fails and
            // waitFor runs more messages.
            if (!(editor.backgroundImage.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap b = ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
            // The preview bitmap can have a different size, so its centre is compared with the
            // decoded frame's point (360, 240).
            int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2), q = frame.getPixel(360, 240);
            // s = 0, 8, 16 picks blue, green and red, and alpha is ignored. Each channel may
            // differ by up to 12: 245 against 255 in blue passes, 240 fails.
            for (int s = 0; s < 24; s += 8) if (Math.abs((p >> s & 255) - (q >> s & 255)) > 12) return false;
            return true;
        });
    }

    // Runs what is due on the main thread one message at a time (the clock stays), checking after each, up to 30 s.
    static void waitFor(BooleanSupplier done) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Only one due message runs per check and the clock never moves, so a state that lasts
            // between two ticks is not skipped. When nothing is due, a 5 ms sleep lets other
            // threads work.
            if (!main.isIdle()) main.runOneTask();
            else try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Fails with "timed out" when the 30 s wall-clock deadline passed before done held.
        assertTrue("timed out", done.getAsBoolean());
    }
}
