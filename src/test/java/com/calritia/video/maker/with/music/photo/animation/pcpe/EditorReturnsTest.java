/*
 * Drives PCPE_Act_4 through the screens it opens for a result and comes back from. Setup fills
 * MyApplication.selectedItems with three JPEGs, builds the editor, starts the ImageCreatorService
 * the editor asked for, and waits until all 60 pending frames exist. Each test opens the picker
 * (openPicker) or the crop screen, closes it, and hands its result back with backTo. It then
 * checks that the editor emptied pendingImages, restarted the frame service and resized or rewound
 * its seek bar. The static MyApplication.busy flag and MyApplication.instance are shared by the
 * editor, the screens and every test.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.model.PhotoItem;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.ImageCreatorService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Editor: the picker (add photos) and the crop screen (edit) come back to it; back asks before leaving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorReturnsTest {
    final Application app = RuntimeEnvironment.getApplication();
    MyApplication my;
    PCPE_Act_4 editor;
    ServiceController<ImageCreatorService> service;

    // Three cropped photos, the editor, and its frame generator run to the end.
    @Before
    public void openEditor() throws Exception {
        // Every media source reports 10000 ms, so the editor's player can be prepared without a
        // real track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Any content query gets a cursor whose moveToFirst is false, so the screens' lookups see
        // an empty result.
        shadowOf(app.getContentResolver()).setCursor(new BaseCursor() { public boolean moveToFirst() { return false; } });
        // busy is static and a test that leaves for the picker ends with it true, so it is cleared
        // before each run.
        MyApplication.busy = false;
        my = MyApplication.instance;
        for (int i = 0; i < 3; i++) {
            Bitmap b = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
            // The shift binds before the OR, so i = 0, 1, 2 gives 0xff000060, 0xff006000 and
            // 0xff600000: three opaque photos, each with a different channel set.
            b.eraseColor(0xff000000 | 0x60 << (8 * i));
            PhotoItem p = new PhotoItem();
            p.path = new File(app.getExternalFilesDir(null), "Photo" + i + ".jpg").getPath();
            try (FileOutputStream out = new FileOutputStream(p.path)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
            my.selectedItems.add(p);
        }
        editor = Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup().get();
        // Robolectric only records the start request, so the test builds the service from that
        // intent and sends one start command itself.
        service = Robolectric.buildService(ImageCreatorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The frames are made off the main thread, so this polls every 10 ms for at most 3000
        // rounds, about 30 s.
        for (int i = 0; i < 3000 && !ImageCreatorService.isFinished; i++) Thread.sleep(10);
        assertEquals(60, my.pendingImages.size());
        // Consuming this record means a later getNextStartedService sees only the restart a test
        // triggers.
        shadowOf(app).getNextStartedService(); // the video service the finished frames start
        idle(100);
    }

    @After
    public void stopGenerator() {
        service.destroy();
    }

    @Test
    public void theSameSelectionBackFromThePickerStartsTheStoppedFramesAgain() {
        ImageSelectionActivity picker = openPicker();
        // Backing out with the selection unchanged still finishes the picker under request 102.
        // The editor then empties pendingImages, restarts the frames with the Shine theme and
        // keeps the seek bar's max at 60.
        picker.onBackPressed();
        backTo(picker, 102);
        assertTrue(my.pendingImages.isEmpty());
        assertEquals("Shine", shadowOf(app).getNextStartedService().getStringExtra("selected_theme"));
        assertFalse(MyApplication.busy);
        assertEquals(60, editor.seekBar.getMax());
    }

    @Test
    public void aPhotoTakenOutInThePickerStopsAndRestartsTheFrames() {
        ImageSelectionActivity picker = openPicker();
        // Lets the picker's selected list lay out, so its first row exists before its remove
        // button is clicked.
        idle(100);
        picker.selectedList.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        picker.findViewById(R.id.btn_select_done).performClick();
        backTo(picker, 102);
        // Removing a photo makes the editor stop the running service, and two photos give a max of
        // 30. The new start is recorded only after a second of looper time.
        assertEquals(ImageCreatorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(30, editor.seekBar.getMax());
        idle(1000);
        assertNotNull(shadowOf(app).getNextStartedService());
        assertFalse(MyApplication.busy);
    }

    @Test
    public void editPausesAndTheCropScreenComingBackStartsTheFramesAgain() {
        editor.findViewById(R.id.btn_edit_images).performClick();
        // Playback must already be paused right after the click, before the crop screen exists.
        assertFalse(editor.playbackController.playing);
        // peek leaves the record for backTo to consume and match against request 103.
        ShadowActivity.IntentForResult asked = shadowOf(editor).peekNextStartedActivityForResult();
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, asked.intent).setup().get();
        shadowOf(edit).clickMenuItem(R.id.action_next);
        idle(100);
        backTo(edit, 103);
        assertTrue(my.pendingImages.isEmpty());
        assertEquals("Shine", shadowOf(app).getNextStartedService().getStringExtra("selected_theme"));
        // Restarting the frames rewinds the seek bar to 0.
        assertEquals(0, editor.seekBar.getProgress());
    }

    @Test
    public void backAsksFirstAndGoBackLeavesForThePicker() {
        editor.findViewById(R.id.btn_ad_action).performClick();
        idle(100);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure? \nYour video is not prepared yet!", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The positive button dismisses the dialog and keeps the editor open.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(ask.isShowing() || editor.isFinishing());
        // The back key raises the same dialog. Its negative button leaves for the picker, sets
        // busy and stops the frame service.
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals(ImageSelectionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing() && MyApplication.busy);
        assertEquals(ImageCreatorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    // Add: the picker opens over the editor, which stops its generator meanwhile.
    ImageSelectionActivity openPicker() {
        editor.findViewById(R.id.btn_add_images).performClick();
        // busy turns true as soon as the picker is requested. The peek keeps the for-result record
        // so that backTo can check its request code.
        assertTrue(MyApplication.busy);
        ShadowActivity.IntentForResult asked = shadowOf(editor).peekNextStartedActivityForResult();
        return Robolectric.buildActivity(ImageSelectionActivity.class, asked.intent).setup().get();
    }

    // The screen opened for the request closes; its result goes back to the editor.
    void backTo(Activity screen, int request) {
        // Consumes the editor's oldest recorded for-result start, so the request code of the
        // screen just closed must match (102 picker, 103 crop).
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(request, asked.requestCode);
        assertTrue(screen.isFinishing());
        // Only the screen's result code goes back; the data intent is null.
        shadowOf(editor).receiveResult(asked.intent, shadowOf(screen).getResultCode(), null);
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms, running every message that falls due
        // meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
