package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.model.PhotoItem;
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
import org.robolectric.shadows.ShadowMediaPlayer;

/** Editor: the frames ImageCreatorService makes play one per tick with the time shown; play/pause and seek. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    static final int[] COLOURS = {0xffff0000, 0xff0000ff, 0xff00ff00};
    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<ImageCreatorService> service;
    PCPE_Act_4 editor;

    @Before
    public void photos() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        MyApplication.busy = false;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < COLOURS.length; i++) {
            Bitmap b = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
            b.eraseColor(COLOURS[i]);
            File f = new File(dir, "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 95, out); }
            PhotoItem p = new PhotoItem();
            p.path = f.getPath();
            MyApplication.instance.selectedItems.add(p);
        }
    }

    @After
    public void stopGenerator() {
        if (service != null) service.destroy();
    }

    @Test
    public void framesMadeByTheServicePlayOnePerTickWithTheTime() throws Exception {
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, new Intent(app, ImageEditActivity.class)).setup().get();
        shadowOf(edit).clickMenuItem(R.id.action_next);
        for (int i = 0; i < COLOURS.length; i++) {
            waitFor(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
            ShadowActivity crop = shadowOf(Robolectric.buildActivity(UCropActivity.class, asked.intent).setup().get());
            shadowOf(edit).receiveResult(asked.intent, crop.getResultCode(), crop.getResultIntent());
        }
        Intent opened = shadowOf(edit).getNextStartedActivity();
        editor = Robolectric.buildActivity(PCPE_Act_4.class, opened).setup().get();
        runGenerator();
        assertEquals(60, MyApplication.instance.pendingImages.size());
        assertEquals("00:04", editor.totalTimeView.getText().toString());
        List<String> times = new ArrayList<>(List.of(editor.currentTimeView.getText().toString()));
        for (int shown = editor.seekBar.getProgress() + 1; shown <= 31; shown++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(66));
            assertEquals(shown, editor.seekBar.getProgress());
            String frame = (String) MyApplication.instance.pendingImages.get(shown - 1);
            waitFor(() -> sameCentre(editor.backgroundImage.getDrawable(), BitmapFactory.decodeFile(frame)));
            String time = editor.currentTimeView.getText().toString();
            if (!times.contains(time)) times.add(time);
        }
        assertEquals(List.of("00:00", "00:01", "00:02"), times);
        assertEquals(View.GONE, editor.controlPanel.getVisibility());
        assertTrue(editor.mediaPlayer.isPlaying());
    }

    @Test
    public void playPauseStopsAndResumesTheTicksAndTheTrack() {
        editor = Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup().get();
        runGenerator();
        View button = editor.findViewById(R.id.btn_play_pause);
        button.performClick();
        int at = editor.seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(at, editor.seekBar.getProgress());
        assertFalse(editor.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, editor.previewContainer.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(editor.seekBar.getProgress() > at + 10);
        assertTrue(editor.mediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, editor.previewContainer.getVisibility());
    }

    @Test
    public void seekingStopsAtTheFramesMadeAndMovesTheTrack() {
        editor = Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup().get();
        drag(30);
        assertEquals(0, editor.seekBar.getProgress());
        runGenerator();
        drag(45);
        assertEquals(45, editor.seekBar.getProgress());
        assertEquals("00:03", editor.currentTimeView.getText().toString());
        assertEquals(3066, editor.mediaPlayer.getCurrentPosition());
        String frame = (String) MyApplication.instance.pendingImages.get(45);
        waitFor(() -> sameCentre(editor.backgroundImage.getDrawable(), BitmapFactory.decodeFile(frame)));
    }

    // The user drags the seek bar's thumb to the given frame.
    void drag(int to) {
        editor.onStartTrackingTouch(editor.seekBar);
        editor.seekBar.setProgress(to);
        editor.onStopTrackingTouch(editor.seekBar);
    }

    // The system starts the service PCPE_Act_4 asked for; waits until it has made every frame.
    void runGenerator() {
        Intent asked = shadowOf(app).getNextStartedService();
        assertEquals(ImageCreatorService.class.getName(), asked.getComponent().getClassName());
        service = Robolectric.buildService(ImageCreatorService.class, asked).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 60000;
        while (!ImageCreatorService.isFinished && System.currentTimeMillis() < end) sleep(20);
        assertTrue(ImageCreatorService.isFinished);
        waitFor(() -> editor.mediaPlayer != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(66));
    }

    static boolean sameCentre(Drawable shown, Bitmap frame) {
        if (!(shown instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) shown).getBitmap();
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2), q = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        for (int s = 0; s < 24; s += 8) if (Math.abs((p >> s & 255) - (q >> s & 255)) > 12) return false;
        return true;
    }

    // Runs what is due on the main thread (the clock stays) while background work finishes, up to 20 s.
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
}
