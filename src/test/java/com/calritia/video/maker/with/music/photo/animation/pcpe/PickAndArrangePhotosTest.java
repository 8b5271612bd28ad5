/*
 * Covers the first two steps of making a video: the photo picker, ImageSelectionActivity, fed by a
 * fake MediaStore image table, and the arrange screen, ImageEditActivity, which reorders the
 * photos and sends each one through uCrop. device() writes real JPEGs under DCIM with matching
 * rows in Media.rows, then registers the provider. The tests reach the picker through the home
 * screen's Create button, tap thumbnails, and read the chosen order from
 * MyApplication.instance.selectedItems. Queries and thumbnails finish off the main thread, so most
 * steps go through waitFor or next(), which poll while idling the main looper. Native graphics
 * mode makes bitmaps encode and decode real pixels, so the colour and size checks hold.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PhotoItem;
import app.shared.InterstitialAdManager;

import com.velsavel.lib.album.MyApplication;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Create video, steps 1 and 2: pick photos from the device's albums, then arrange them and crop each to 3:2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickAndArrangePhotosTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's MediaStore image table, newest first as the app asks. */
    public static class Media extends ContentProvider {
        /**
         * This is the column order of every row array; query maps each requested column to its
         * slot through indexOf.
         */
        static final List<String> COLS = Arrays.asList("_data", "_id", "bucket_display_name", "bucket_id", "datetaken");
        static final List<Object[]> rows = new ArrayList<>();

        /**
         * Selection, arguments and sort order are all ignored, so every row comes back in stored
         * order. The newest-first order comes from the datetaken values photo() assigns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] out = new Object[projection.length];
                // A requested column missing from COLS gives index -1, and the array read throws.
                for (int i = 0; i < out.length; i++) out[i] = row[COLS.indexOf(projection[i])];
                cursor.addRow(out);
            }
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        /**
         * Insert, delete and update change nothing; the picker only reads.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void device() throws Exception {
        Media.rows.clear();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The shapes differ on purpose: a.jpg is 2:1 landscape, b.jpg is portrait, and c.jpg is
        // already 3:2, so the crops do different work.
        photo(new File(dcim, "Camera/a.jpg"), 1200, 600, Color.RED, "Camera", "1");
        photo(new File(dcim, "Camera/b.jpg"), 400, 800, Color.GREEN, "Camera", "1");
        photo(new File(dcim, "Camera/c.jpg"), 900, 600, Color.BLUE, "Camera", "1");
        // The GIF row has a path but no file written, id 9 and datetaken 0. The Camera album is
        // expected to leave it out.
        Media.rows.add(new Object[]{new File(dcim, "Camera/d.gif").getPath(), 9, "Camera", "1", 0});
        // e.jpg is the only photo in bucket "2", the Trips album.
        photo(new File(dcim, "Trips/e.jpg"), 600, 400, Color.YELLOW, "Trips", "2");
        // The provider is registered only after the rows are in place.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @Test
    public void photosPickedFromAlbumsOpenTheArrangeScreen() throws Exception {
        ImageSelectionActivity picker = openPicker();
        RecyclerView albums = picker.findViewById(R.id.select_album_list);
        // Two buckets give two albums: Camera and Trips.
        waitFor(() -> albums.getChildCount() == 2);
        assertEquals("Trips", ((TextView) albums.getChildAt(1).findViewById(R.id.photo_label)).getText().toString());
        assertEquals(3, picker.imageAdapter.getItemCount()); // Camera, without its GIF
        // Picks e.jpg from Trips, then c.jpg, which is the third Camera photo after a and b, so
        // the selection spans albums.
        albums.getChildAt(1).performClick();
        tap(picker, 0);
        albums.getChildAt(0).performClick();
        tap(picker, 2);
        assertEquals("2 photos selected", picker.countText.getText().toString());
        picker.findViewById(R.id.btn_select_done).performClick();
        assertEquals(ImageEditActivity.class.getName(), next().getComponent().getClassName());
        // The selection keeps tap order, not album order.
        assertEquals(Arrays.asList("e.jpg", "c.jpg"), names());
    }

    @Test
    public void doneWithOnePhotoSaysTooFew() throws Exception {
        ImageSelectionActivity picker = openPicker();
        // A single photo is below the minimum of two.
        tap(picker, 0);
        picker.findViewById(R.id.btn_select_done).performClick();
        assertEquals("Select at least 2 photos", ShadowToast.getTextOfLatestToast());
        // Nothing is started, and the picker stays open.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void removingFromTheStripDropsThePhotoAndHidesRemoveAtTwo() throws Exception {
        ImageSelectionActivity picker = openPicker();
        // Selects a.jpg, b.jpg and c.jpg in that order.
        for (int i = 0; i < 3; i++) tap(picker, i);
        waitFor(() -> picker.selectedList.getChildCount() == 3);
        View first = picker.selectedList.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_remove).getVisibility());
        // Removing the first strip tile drops a.jpg.
        first.findViewById(R.id.btn_remove).performClick();
        assertEquals("2 photos selected", picker.countText.getText().toString());
        assertEquals(Arrays.asList("b.jpg", "c.jpg"), names());
        waitFor(() -> picker.selectedList.getChildCount() == 2);
        // At two photos, the minimum, the remove buttons are hidden.
        assertEquals(View.GONE, picker.selectedList.getChildAt(0).findViewById(R.id.btn_remove).getVisibility());
    }

    @Test
    public void nextCropsEachPhotoInTheDraggedOrderThenOpensTheEditor() throws Exception {
        ImageEditActivity edit = openArrange();
        waitFor(() -> edit.photoList.getChildCount() == 3);
        // Dragging tile 0 onto tile 1 swaps them, so a, b, c becomes b, a, c.
        drag(edit.photoList, 0, 1);
        assertEquals(Arrays.asList("b.jpg", "a.jpg", "c.jpg"), names());

        // Online, Next waits for an interstitial first; none is served, so its pending step starts the crops.
        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        // A validated capability on the active network is what makes the app treat the device as
        // online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), online);
        shadowOf(edit).clickMenuItem(R.id.action_next);
        assertTrue(InterstitialAdManager.loadingDialog.isShowing());
        // Each of the three crops takes uCrop's own result, in the dragged order.
        for (int i = 0; i < 3; i++) crop(edit, Integer.MIN_VALUE);
        assertFalse(InterstitialAdManager.loadingDialog.isShowing());
        assertNull(InterstitialAdManager.pendingAd);
        assertEquals(PCPE_Act_4.class.getName(), next().getComponent().getClassName());
        // The expected colours follow the dragged order b, a, c: green, red, blue.
        int[] colours = {Color.GREEN, Color.RED, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            Bitmap done = BitmapFactory.decodeFile(MyApplication.instance.selectedItems.get(i).path);
            int w = done.getWidth(), h = done.getHeight();
            // Each result must fit within 720x480 and be 3:2 within 3 pixels. For example, 720x480
            // gives 720*2 - 480*3 = 0.
            assertTrue(w <= 720 && h <= 480 && Math.abs(w * 2 - h * 3) <= 3);
            // The mask keeps the top three bits of each colour channel and drops alpha, so small
            // JPEG colour shifts still pass.
            assertEquals(colours[i] & 0xE0E0E0, done.getPixel(w / 2, h / 2) & 0xE0E0E0);
        }
    }

    @Test
    public void cancellingACropDropsTheCropsAndGoesBackToThePicker() throws Exception {
        ImageEditActivity edit = openArrange();
        shadowOf(edit).clickMenuItem(R.id.action_next);
        // The first crop completes and leaves a file; cancelling the second is expected to delete
        // that file.
        File made = crop(edit, Integer.MIN_VALUE);
        crop(edit, android.app.Activity.RESULT_CANCELED);
        assertFalse(made.exists());
        assertEquals(ImageSelectionActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        ImageEditActivity edit = openArrange();
        // Back asks first and does not leave.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to go home ?", shadowOf(ask).getMessage().toString());
        // The negative button keeps the editor open, with nothing started.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The positive button returns to the picker and finishes the editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(ImageSelectionActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }

    // Home screen's Create button -> the picker.
    private ImageSelectionActivity openPicker() throws Exception {
        Act_SLash home = Robolectric.buildActivity(Act_SLash.class).setup().get();
        home.findViewById(R.id.btn_create_video).performClick();
        // start() builds whichever activity the button started, and the cast checks it is the
        // picker.
        return (ImageSelectionActivity) start(next());
    }

    private ImageEditActivity openArrange() throws Exception {
        ImageSelectionActivity picker = openPicker();
        // Selects the first three Camera photos, a, b and c, so the arrange screen opens with
        // three.
        for (int i = 0; i < 3; i++) tap(picker, i);
        picker.findViewById(R.id.btn_select_done).performClick();
        return (ImageEditActivity) start(next());
    }

    // Taps a photo of the grid once its thumbnail has loaded.
    private void tap(ImageSelectionActivity picker, int position) throws Exception {
        RecyclerView grid = picker.findViewById(R.id.select_photo_grid);
        // Waits until the holder exists and its thumbnail has a drawable, so the tap lands on a
        // bound tile.
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null && ((ImageView) grid
                .findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.photo_thumb)).getDrawable() != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // Lets the next crop run in the uCrop screen and hands its result back (or the given result code).
    private File crop(ImageEditActivity edit, int resultCode) throws Exception {
        Intent asked = next();
        // Every crop step must open uCrop.
        assertEquals(UCropActivity.class.getName(), asked.getComponent().getClassName());
        // Running uCrop's setup performs the crop and sets its result code and data.
        ShadowActivity crop = shadowOf(Robolectric.buildActivity(UCropActivity.class, asked).setup().get());
        // Integer.MIN_VALUE serves as a marker meaning "use uCrop's own code". Any other code
        // replaces it, while the data intent stays uCrop's.
        shadowOf(edit).receiveResult(asked, resultCode == Integer.MIN_VALUE ? crop.getResultCode() : resultCode,
                crop.getResultIntent());
        // The output path comes from the request's OutputUri extra and is returned so callers can
        // check later whether the file still exists.
        return new File(((Uri) asked.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath());
    }

    // A long press on one tile, then a move onto another, as a finger drags it.
    private void drag(RecyclerView list, int from, int to) {
        View a = list.getChildAt(from), b = list.getChildAt(to);
        // The gesture starts at the centre of the dragged tile.
        float x0 = a.getX() + a.getWidth() / 2f, y0 = a.getY() + a.getHeight() / 2f;
        float x1 = b.getX() + b.getWidth() * 0.7f, y1 = b.getY() + b.getHeight() * 0.7f; // a little past its middle
        // All events of the gesture share this down time, so they read as one touch.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Holding for 1 s turns the press into a long press before any movement.
        idle(1000);
        // Ten equal steps, 50 ms apart; step 5, for example, is halfway between the start and end
        // points.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            idle(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        // Lets work posted after the release run before the new order is read.
        idle(1000);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (PhotoItem item : MyApplication.instance.selectedItems) names.add(new File(item.path).getName());
        return names;
    }

    private Intent next() throws Exception {
        Intent[] next = new Intent[1];
        // The intent is stored in a one-element array because the lambda cannot assign a local.
        // Each poll consumes the next started intent, and polling stops at the first non-null one.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private android.app.Activity start(Intent intent) throws Exception {
        // The class is loaded from the intent's component name. asSubclass throws if it is not an
        // Activity.
        Class<? extends android.app.Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void photo(File file, int w, int h, int colour, String album, String bucket) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The id is the 1-based position, and datetaken is 1000 minus the count before adding: a
        // gets 1000, b 999, c 998, and e 996 after the GIF's row. Later photos are therefore
        // older.
        Media.rows.add(new Object[]{file.getPath(), Media.rows.size() + 1, album, bucket, 1000 - Media.rows.size()});
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Glide and the app load on background threads: idle the main looper with a little real time, up to 10 s.
    private static void waitFor(BooleanSupplier done) throws Exception {
        // The condition is checked once before polling, so one that is already true costs nothing.
        // After 200 failed rounds the assert fails.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 200 && !ok; i++) {
            idle(50);
            Thread.sleep(10);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }
}
