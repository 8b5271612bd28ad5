/*
 * Robolectric tests of PCPE_Act_4. The setup writes three solid-color 720x480 JPEGs into
 * MyApplication.instance.selectedItems, opens the editor and takes the generator service start it
 * sends. Each test then taps a control and checks the shared MyApplication fields, the started or
 * stopped ImageCreatorService intents and the editor's views. idle advances simulated time so
 * posted work, animations and list rebinds finish before the checks.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameViewHolder;
import app.model.PhotoItem;
import app.storage.FileStorage;
import app.theme.ThemeInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.ImageCreatorService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Editor controls: transition theme, frame overlay, seconds per photo in the bottom sheet, thumbnails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorControlsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's singleton; the tests read its lists and fields directly to see what the editor
     * changed.
     */
    MyApplication my;
    PCPE_Act_4 editor;

    // Three cropped photos, then the editor as ImageEditActivity opens it (its generator request is taken).
    @Before
    public void openEditor() throws Exception {
        // Every media source reports a 10000 ms length, so the editor's MediaPlayer can prepare
        // without a real audio file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Reset because busy is static and would carry over from an earlier test in the same
        // process.
        MyApplication.busy = false;
        my = MyApplication.instance;
        for (int i = 0; i < 3; i++) {
            Bitmap b = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
            // Each photo gets its own color: for i of 0, 1 and 2, 0x50 lands in the blue, green
            // and red byte over opaque black.
            b.eraseColor(0xff000000 | 0x50 << (8 * i));
            PhotoItem p = new PhotoItem();
            p.path = new File(app.getExternalFilesDir(null), "Photo" + i + ".jpg").getPath();
            try (FileOutputStream out = new FileOutputStream(p.path)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
            my.selectedItems.add(p);
        }
        editor = Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup().get();
        // Taking the start intent here checks the default theme and also empties the queue, so
        // later getNextStartedService calls see only what the test causes.
        assertEquals("Shine", shadowOf(app).getNextStartedService().getStringExtra("selected_theme"));
        idle(100);
    }

    @Test
    public void aThemeTapDropsTheOldFramesAndStartsThemAgainWithIt() {
        // Creates a Shine folder and queues one path in it, so the tap has old frames to drop.
        File oldFrames = new File(FileStorage.getStorageDir(app), "Shine");
        oldFrames.mkdirs();
        my.pendingImages.add(new File(oldFrames, "frame_0.jpg").getPath());
        RecyclerView themes = editor.findViewById(R.id.recycler_themes);
        int wipe = ThemeInfo.Wipe.ordinal();
        // Scrolled first so the Wipe row is bound and findViewHolderForAdapterPosition doesn't
        // return null.
        themes.scrollToPosition(wipe);
        idle(100);
        View row = themes.findViewHolderForAdapterPosition(wipe).itemView;
        row.findViewById(R.id.item_container).performClick();
        assertEquals("Wipe", shadowOf(app).getNextStartedService().getStringExtra("selected_theme"));
        assertEquals("Wipe", my.getCurrentTheme());
        assertTrue(my.pendingImages.isEmpty());
        // Idled before reading the checkbox, so the rebound row shows the new selection.
        idle(100);
        assertTrue(((CheckBox) themes.findViewHolderForAdapterPosition(wipe).itemView.findViewById(R.id.item_check)).isChecked());
        // The folder's removal is not immediate, so this waits up to 100 steps of 20 ms for it to
        // go.
        for (int i = 0; i < 100 && oldFrames.exists(); i++) idle(20);
        assertFalse(oldFrames.exists());
        // A second tap on the theme already chosen must start no service.
        themes.findViewHolderForAdapterPosition(wipe).itemView.findViewById(R.id.item_container).performClick();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aFrameTapOverlaysItAndNoneTakesItOff() {
        RecyclerView frames = editor.findViewById(R.id.recycler_frames);
        // Position 1 is a frame; position 0 is the none entry used further down.
        frames.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_container).performClick();
        assertNotNull(editor.previewImage.getDrawable());
        Bitmap overlay = BitmapFactory.decodeFile(FileStorage.getFrameFile(editor).getPath());
        // Compared by area, so the overlay must have the photos' 720x480 pixel count whichever way
        // it is turned.
        assertEquals(720 * 480, overlay.getWidth() * overlay.getHeight());
        assertNotEquals(-1, my.selectedIndex);
        idle(100);
        assertTrue(((FrameViewHolder) frames.findViewHolderForAdapterPosition(1)).checkBox.isChecked());
        frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_container).performClick();
        assertNull(editor.previewImage.getDrawable());
        assertEquals(-1, my.selectedIndex);
        idle(100);
        assertTrue(((FrameViewHolder) frames.findViewHolderForAdapterPosition(0)).checkBox.isChecked());
        assertFalse(((FrameViewHolder) frames.findViewHolderForAdapterPosition(1)).checkBox.isChecked());
    }

    @Test
    public void theTimeSheetSetsSecondsPerPhotoAndBackClosesIt() {
        editor.findViewById(R.id.btn_duration).performClick();
        idle(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, editor.bottomSheet.getState());
        assertEquals(View.GONE, editor.bottomPanel.getVisibility());
        RecyclerView speeds = editor.findViewById(R.id.recycler_speed);
        // Row 4 of the speed list is the 3.0 s entry, as the text check below confirms.
        CheckedTextView three = speeds.findViewHolderForAdapterPosition(4).itemView.findViewById(android.R.id.text1);
        assertEquals("3.0 Second", three.getText().toString());
        three.performClick();
        assertEquals(3.0f, my.scale, 0f);
        // Three photos at 3.0 s each give (3 - 1) * 3 = 6 s, and the speed change resets progress
        // to 0.
        assertEquals("00:06", editor.totalTimeView.getText().toString());
        assertEquals(0, editor.seekBar.getProgress());
        idle(100);
        assertTrue(((CheckedTextView) speeds.findViewHolderForAdapterPosition(4).itemView.findViewById(android.R.id.text1)).isChecked());
        // Back must close the sheet and bring the bottom panel back.
        editor.onBackPressed();
        idle(1000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, editor.bottomSheet.getState());
        assertEquals(View.VISIBLE, editor.bottomPanel.getVisibility());
    }

    @Test
    public void removingAThumbRestartsTheFramesAndHidesRemoveAtTwo() {
        RecyclerView thumbs = editor.findViewById(R.id.recycler_thumbs);
        String third = my.selectedItems.get(2).path;
        // Removes the middle photo, so the third one moves to index 1.
        thumbs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_remove).performClick();
        assertEquals(third, my.selectedItems.get(1).path);
        // The running generator is stopped before frames are made again for the two photos left.
        assertEquals(ImageCreatorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Two photos give (2 - 1) * 30 = 30 steps, and the 00:02 label fits 2.0 s per photo.
        assertEquals(30, editor.seekBar.getMax());
        assertEquals("00:02", editor.totalTimeView.getText().toString());
        idle(1000);
        assertNotNull(shadowOf(app).getNextStartedService());
        assertFalse(MyApplication.busy);
        // With two photos left, the remove button is hidden.
        assertEquals(View.GONE, thumbs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remove).getVisibility());
    }

    @Test
    public void draggingAThumbSwapsThePhotosAndMarksFramesStaleFromThere() {
        RecyclerView thumbs = editor.findViewById(R.id.recycler_thumbs);
        String first = my.selectedItems.get(0).path, second = my.selectedItems.get(1).path;
        View a = thumbs.getChildAt(0);
        // The drag runs from the middle of the first thumb to 1.8 widths, past the middle of the
        // second.
        float y = thumbs.getHeight() / 2f, x0 = a.getWidth() / 2f, x1 = a.getWidth() * 1.8f;
        long down = SystemClock.uptimeMillis();
        thumbs.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y, 0));
        // The 1000 ms hold before moving is longer than the platform long-press timeout, so the
        // touch counts as a long press.
        idle(1000);
        for (int i = 1; i <= 10; i++) {
            // Ten move events in even steps, each followed by 50 ms of idling so the list can
            // react.
            thumbs.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
            idle(50);
        }
        thumbs.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y, 0));
        assertEquals(second, my.selectedItems.get(0).path);
        assertEquals(first, my.selectedItems.get(1).path);
        // minCount 0 marks the frames stale from the first swapped position.
        assertEquals(0, my.minCount);
    }

    /**
     * Advances the main looper's clock and runs everything posted up to that time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
