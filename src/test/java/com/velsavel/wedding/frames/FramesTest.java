/*
 * Drives the frames feature end to end under Robolectric. The start screen's btn_privacy opens the
 * frame list, whose pager sends the second frame to the editor. A picked photo fills the frame,
 * touches on the frame pan and zoom it, and saving leads to the saved-photo screen with share,
 * set-as and new-frame buttons. Media is a ContentProvider registered under the "media" authority;
 * it records every insert's _data path in rows, so picks and the saved file resolve to real files.
 * editor(), pick() and save() must run in that order, since each step starts the next activity
 * from the intent the previous one started.
 */
package com.velsavel.wedding.frames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import app.shared.BaseApplication;
import app.shared.InterstitialAdManager;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Start screen's frames button -> frame pager -> photo under the frame, pan/zoom, save -> saved photo and its tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {
    /**
     * Static so that the provider and the test share it. editor() clears it, so row ids restart at
     * 1 in every test.
     */
    static final List<String> rows = new ArrayList<>(); // MediaStore _data by _id - 1

    /**
     * Only insert and query do anything. A query with selection args matches rows by path, and
     * otherwise it matches by the id in the Uri's last segment.
     */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * The returned id is the list size after adding, so rows.get(id - 1) maps back. For
         * example, the third insert returns .../3, and its path sits at index 2.
         */
        public Uri insert(Uri u, ContentValues v) { rows.add(v.getAsString("_data")); return ContentUris.withAppendedId(u, rows.size()); }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data"});
            for (int i = 0; i < rows.size(); i++) {
                // With selection args, every row whose path equals a[0] is returned, duplicates
                // included. Without them, a last segment that is not a 1-based index, such as
                // "media", matches nothing.
                if (a != null ? rows.get(i).equals(a[0]) : u.getLastPathSegment().equals("" + (i + 1))) c.addRow(new Object[]{i + 1, rows.get(i)});
            }
            return c;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void framePickedFilledPannedZoomedSavedAndShared() throws Exception {
        PCPE_ACT_F_1 editor = editor();
        pick(editor, greenPhoto());
        // 2 is the state after an accepted pick; the cancelled and unreadable picks in the last
        // test leave it at 1.
        assertEquals(2, editor.imageSelectedState);
        // Touches land on the frame, which lies above the photo: one finger drags it, two zoom it.
        touch(editor.frameImage, MotionEvent.ACTION_DOWN, 10, 10);
        touch(editor.frameImage, MotionEvent.ACTION_MOVE, 60, 40);
        touch(editor.frameImage, MotionEvent.ACTION_UP, 60, 40);
        // The drag moved the photo by (50, 30). The pinch below spreads the fingers from 40 px
        // apart (100 to 140) to 80 px apart (80 to 160), a scale of 2 about their midpoint (120,
        // 100). So x maps to 2(x + 50) - 120 and y to 2(y + 30) - 100, a translation of (-20,
        // -40).
        touch(editor.frameImage, MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 in the action's upper bits marks the second finger going down; touch()
        // gives the pointers ids 0 and 1.
        touch(editor.frameImage, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
        touch(editor.frameImage, MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
        float[] m = new float[9];
        editor.selectedImageView.getImageMatrix().getValues(m);
        assertArrayEquals(new float[]{2, 2 * 50 - 120, 2 * 30 - 100}, new float[]{m[0], m[2], m[5]}, 0.01f);

        PCPE_ACT_F_2 shown = save(editor);
        // appLabel holds the path of the file just saved, so the check reads the real output from
        // disk.
        Bitmap saved = BitmapFactory.decodeFile(BaseApplication.appLabel);
        assertEquals(Color.rgb(0xAD, 0x14, 0x57), saved.getPixel(2, 2)); // the second frame's border
        assertTrue(green(saved)); // the photo in the frame's window
        // The saved-photo screen sets its image after a delay, so this polls up to 100 rounds
        // until the drawable is a bitmap that is green at its centre.
        for (int i = 0; i < 100 && !(shown.imageView.getDrawable() instanceof BitmapDrawable
                && green(((BitmapDrawable) shown.imageView.getDrawable()).getBitmap())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(green(((BitmapDrawable) shown.imageView.getDrawable()).getBitmap()));

        shown.one.performClick();
        // The started activity is a chooser, and the real share intent travels in its
        // EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri row = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri's id maps back through rows to the saved file's path, so sharing goes
        // through a MediaStore row for that file.
        assertEquals(BaseApplication.appLabel, rows.get((int) ContentUris.parseId(row) - 1));
        shown.two.performClick();
        Intent setAs = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Joined into one assertion: sharing uses ACTION_SEND, and set-as uses ATTACH_DATA with
        // the same row Uri as its data.
        assertEquals(Intent.ACTION_SEND + Intent.ACTION_ATTACH_DATA + row, share.getAction() + setAs.getAction() + setAs.getData());
        shown.three.performClick();
        assertEquals(ABCC.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown.isFinishing());
    }

    @Test
    public void backPathsAndTheInterstitialBeforeLeavingTheSavedPhoto() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // A validated network makes the screen attempt its ads, so the back path below runs
        // through the interstitial flow.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        PCPE_ACT_F_1 editor = editor();
        pick(editor, greenPhoto());
        PCPE_ACT_F_2 shown = save(editor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(PCPE_ACT_F_2.pd.isShowing()); // the banner never serves
        // Back does not finish at once. The interstitial's loading dialog shows first, and the
        // screen finishes only after the ad loads fail.
        shown.onBackPressed();
        assertTrue(InterstitialAdManager.loadingDialog.isShowing());
        assertFalse(shown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // both ad loads fail: ExitDialogListener 5 finishes
        assertFalse(InterstitialAdManager.loadingDialog.isShowing());
        assertTrue(shown.isFinishing());
        // Finishing after the failed interstitial starts no other activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Back from the editor starts the frame list before finishing, and back from the list
        // starts the start screen.
        editor.onBackPressed();
        ABCC list = Robolectric.buildActivity(ABCC.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(editor.isFinishing());
        list.onBackPressed();
        assertEquals(ACt_SPlash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void saveWithoutPhotoCancelledOrUnreadablePicksAndTheStripToggle() throws Exception {
        PCPE_ACT_F_1 editor = editor();
        editor.secondOptionLayout.performClick();
        // Saving with no photo only toasts: nothing is saved and no activity starts.
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        editor.firstOptionLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // RESULT_CANCELED is ignored even though its data carries a valid photo Uri, so the state
        // stays 1.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().setData(greenPhoto()));
        assertEquals(1, editor.imageSelectedState);
        File text = new File(app.getFilesDir(), "notes.txt");
        java.nio.file.Files.write(text.toPath(), "not a photo".getBytes());
        // A text file registered as a media row gives a Uri that resolves to a real file but
        // cannot be decoded as an image, which produces the retry toast.
        pick(editor, add(text));
        assertEquals("Please select image again", ShadowToast.getTextOfLatestToast());
        assertEquals(1, editor.imageSelectedState);
        editor.thirdOptionLayout.performClick(); // the frame strip opens and closes
        assertEquals(View.VISIBLE, editor.thumbnailScroller.getVisibility());
        editor.thirdOptionLayout.performClick();
        assertEquals(View.GONE, editor.thumbnailScroller.getVisibility());
    }

    /** Start screen -> frames button -> pager: next, next, previous -> "Use Frame" on the second frame. */
    private PCPE_ACT_F_1 editor() {
        // MediaStore content Uris use the "media" authority, so this routes the app's and the
        // test's inserts and queries to Media. rows is cleared right after.
        Robolectric.setupContentProvider(Media.class, "media");
        rows.clear();
        Robolectric.buildActivity(ACt_SPlash.class).setup().get().findViewById(R.id.btn_privacy).performClick();
        ABCC list = Robolectric.buildActivity(ABCC.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The pager holds 10 frames.
        assertEquals(10, list.framePager.getAdapter().getCount());
        // next, next, previous moves the pager 0 to 1 to 2 to 1, so the select button sends
        // frameNumber 1, the second frame.
        for (int id : new int[]{R.id.btn_frame_next, R.id.btn_frame_next, R.id.btn_frame_prev, R.id.btn_frame_select}) {
            list.findViewById(id).performClick();
        }
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("frameNumber", -1));
        assertTrue(list.isFinishing());
        PCPE_ACT_F_1 editor = Robolectric.buildActivity(PCPE_ACT_F_1.class, open).setup().get();
        // Runs what the editor posted during setup before the test touches its views.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Photo button -> the gallery pick (request 100) -> the content Uri the picker returns. */
    private void pick(PCPE_ACT_F_1 editor, Uri picked) {
        editor.firstOptionLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(100, pick.requestCode);
        // Empties the application's started-activity queue, so later getNextStartedActivity()
        // calls see only what follows the pick.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PCPE_ACT_F_2 save(PCPE_ACT_F_1 editor) {
        editor.secondOptionLayout.performClick();
        // After the click, appLabel names a file inside a folder called Frames, and the next
        // started intent opens the saved-photo screen.
        assertTrue(new File(BaseApplication.appLabel).getParent().endsWith("Frames"));
        return Robolectric.buildActivity(PCPE_ACT_F_2.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private Uri greenPhoto() throws Exception {
        // A real 800x600 JPEG in the public Pictures folder, registered through add(), so the
        // picker result is a content Uri backed by a file that decodes.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "green.jpg");
        file.getParentFile().mkdirs();
        Bitmap green = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) { green.compress(Bitmap.CompressFormat.JPEG, 95, out); }
        return add(file);
    }

    private Uri add(File file) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    private static boolean green(Bitmap b) {
        // Only the centre pixel is checked, and the thresholds leave room for JPEG and scaling
        // drift: green above 200, red and blue under 60.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.green(c) > 200 && Color.red(c) < 60 && Color.blue(c) < 60;
    }

    private static void touch(View view, int action, float... xy) {
        // Pairs of xy values become pointers with ids 0 to n-1. The event has zero times and
        // state, precision 1, and is dispatched straight to the view, skipping the window.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (p[i] = new MotionEvent.PointerProperties()).id = i;
            (c[i] = new MotionEvent.PointerCoords()).x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
