/*
 * Runs the template flow against a local HTTP server that serves a zip holding system_log.json. A
 * ThemeItem pointing at that zip is injected into GridThemeActivity, and the preview's use button
 * downloads it and opens Photos over a fake MediaStore of two JPEGs. Each pick from the gallery
 * starts ActCropPhoto for a result; the tests save the crop and hand the result back to Photos by
 * hand. Photos.imagePaths and Photos.currentIndex are static and carry the slot state across
 * steps. The text test goes through ActText and the preferences it writes.
 */
package com.elbelix.wedding.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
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
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ThemeItem;
import app.gallery.GalleryPhotoHolder;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Act_SLash;
import com.elbelix.wedding.video.crop.ActCropPhoto;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A downloaded template: its photo slots (each pick cropped in ActCropPhoto) and its texts (ActText). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateTest {
    /**
     * The template's settings. The assertions expect the second entry of d to give the 5-second
     * duration, and each texts entry's default value to be stored as replace_key_1, replace_key_2,
     * in order.
     */
    static final String LOG = "{\"d\":[\"x\",\"5\"],\"texts\":[{\"label\":\"Bride\",\"value\":\"Anna\"},{\"label\":\"Groom\",\"value\":\"Ben\"}]}";
    Application app = RuntimeEnvironment.getApplication();
    HttpServer server;
    Photos photos;

    @Before
    public void openTemplate() throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("system_log.json"));
            zip.write(LOG.getBytes());
        }
        // Port 0 lets the system pick a free port, which is read back to build the base URL. Any
        // path ending in .zip gets the zip, and every other path gets an empty 200.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] body = x.getRequestURI().getPath().endsWith(".zip") ? zipBytes.toByteArray() : new byte[0];
            x.sendResponseHeaders(200, body.length);
            try (OutputStream o = x.getResponseBody()) { o.write(body); }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        // A red then a blue 800x600 JPEG; the crop checks expect gallery position 0 to be red and
        // position 1 blue.
        Media.paths = new String[]{photo(dir, "a.jpg", Color.RED), photo(dir, "b.jpg", Color.BLUE)};
        Robolectric.setupContentProvider(Media.class, "media");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        // The network must look validated, or the grid shows the offline toast and never builds
        // its adapter.
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);

        Robolectric.buildActivity(Act_SLash.class).setup().get().findViewById(R.id.btn_theme).performClick();
        GridThemeActivity grid = Robolectric.buildActivity(GridThemeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The grid's own list loads in the background, so this waits for the adapter before the
        // local theme is added to items and the adapter is notified.
        waitFor(() -> grid.adapter != null);
        ThemeItem t = new ThemeItem();
        t.videoLink = base + "clip.mp4";
        t.zipUrl = base + "wedding.zip";
        t.photoCount = "3";
        // size is the zip's length in bytes, stored as a string.
        t.size = "" + zipBytes.size();
        grid.items.add(t);
        grid.adapter.notifyDataSetChanged();
        idle(300);
        grid.recyclerView.getChildAt(0).performClick();
        Preview preview = Robolectric.buildActivity(Preview.class, shadowOf(app).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.btnShare).performClick();
        // The download runs in the background, so this polls until Photos has started. peek leaves
        // the intent in the queue for the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        photos = Robolectric.buildActivity(Photos.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle(300);
    }

    @After
    public void stop() { server.stop(0); }

    @Test
    public void pickedPhotosAreCroppedIntoTheCurrentSlotThenTheNextEmptyOne() {
        assertEquals("This requires 3 images", photos.titleText.getText().toString());
        assertEquals(5, (int) photos.durationSeconds);
        // Position 0's red crop lands in slot 0, and currentIndex moves to 1, the next empty slot.
        assertEquals(cropInto(0, true), Photos.imagePaths.get(0));
        assertEquals(1, Photos.currentIndex);
        // After the slot list is laid out, tapping its cell 2 makes slot 2 the current one for the
        // next pick.
        idle(100);
        ((RecyclerView) photos.findViewById(R.id.rView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, Photos.currentIndex);
        // The blue crop fills slot 2, and currentIndex returns to 1, the first slot still empty.
        assertEquals(cropInto(1, true), Photos.imagePaths.get(2));
        assertEquals(1, Photos.currentIndex);
        // Filling slot 1 leaves no empty slot, and Photos reports this with a toast.
        cropInto(0, true);
        assertEquals("Every photo is set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fitModeShowsABlurredFillRotatesZoomsAndSavesTheFrame() {
        assertEquals(cropInto(1, false), Photos.imagePaths.get(0));
    }

    @Test
    public void backFromTheCropLeavesTheSlotEmpty() {
        ShadowActivity.IntentForResult pick = pickPhoto(1);
        ActCropPhoto crop = Robolectric.buildActivity(ActCropPhoto.class, pick.intent).setup().get();
        crop.backButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // Robolectric does not route results between activities, so the cancelled result is
        // delivered by hand; slot 0 must stay empty and currentIndex must stay 0.
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_CANCELED, shadowOf(crop).getResultIntent());
        assertEquals("", Photos.imagePaths.get(0));
        assertEquals(0, Photos.currentIndex);
    }

    @Test
    public void textsNeedEveryFieldAndAreSavedForTheTemplate() {
        // Opening Photos has already stored the first text's default value under replace_key_1.
        assertEquals("Anna", photos.prefs.getString("replace_key_1", null));
        photos.findViewById(R.id.topLyt).performClick();
        ActText texts = Robolectric.buildActivity(ActText.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Groom", texts.second_til.getHint().toString());
        assertEquals("Ben", texts.second_et.getText().toString());
        assertEquals(View.GONE, texts.third_lay.getVisibility());
        texts.second_et.setText("");
        texts.findViewById(R.id.buttonLay).performClick();
        assertEquals("Please enter all fields!", ShadowToast.getTextOfLatestToast());
        assertFalse(texts.isFinishing());
        texts.second_et.setText("Mr Ben");
        texts.findViewById(R.id.buttonLay).performClick();
        // The space typed in the field is saved as a dot. replaceTokens then swaps each
        // replace_key_N in a string for its saved value.
        assertEquals("Mr.Ben", photos.prefs.getString("replace_key_2", null));
        assertEquals("Anna Mr.Ben", Photos.replaceTokens("replace_key_1 replace_key_2"));
        assertTrue(texts.isFinishing());
    }

    /**
     * Picks the photo at a gallery position and runs ActCropPhoto on the pick intent, switching to
     * fit mode when cropMode is false. It saves, checks the output and hands the result back to
     * Photos, then returns the saved file's path.
     */
    String cropInto(int position, boolean cropMode) {
        ShadowActivity.IntentForResult pick = pickPhoto(position);
        ActCropPhoto crop = Robolectric.buildActivity(ActCropPhoto.class, pick.intent).setup().get();
        if (!cropMode) {
            crop.cropButton.performClick();
            assertEquals(View.GONE, crop.cropView.getVisibility());
            assertEquals(View.VISIBLE, crop.controlPanel.getVisibility());
            waitFor(() -> crop.blurView.getDrawable() != null);
            // In fit mode, one rotate click must turn the image to 90 degrees, and seekbar
            // progress 20 must scale it to 2x.
            crop.rotateButton.performClick();
            assertEquals(90f, crop.imageView.getRotation(), 0);
            ((SeekBar) crop.findViewById(R.id.seekbar)).setProgress(20);
            assertEquals(2f, crop.imageView.getScaleX(), 0);
        }
        crop.saveButton.performClick();
        // Saving runs in the background, so this waits for the activity to finish before reading
        // its result.
        waitFor(crop::isFinishing);
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("cropUrl"));
        // Both modes must produce 540x960. The centre pixel at (270, 480) must keep the picked
        // photo's colour, red for position 0 and blue otherwise, within 40 per channel to allow
        // for JPEG loss.
        assertEquals(540, saved.getWidth());
        assertEquals(960, saved.getHeight());
        int centre = saved.getPixel(270, 480);
        assertEquals(position == 0 ? 255 : 0, Color.red(centre), 40);
        assertEquals(position == 0 ? 0 : 255, Color.blue(centre), 40);
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, result);
        return result.getStringExtra("cropUrl");
    }

    ShadowActivity.IntentForResult pickPhoto(int position) {
        RecyclerView grid = photos.findViewById(R.id.photos_grid);
        GalleryPhotoHolder cell = (GalleryPhotoHolder) grid.findViewHolderForAdapterPosition(position);
        // Thumbnails load in the background, so the cell is clicked only once its drawable is set.
        waitFor(() -> cell.thumbnail.getDrawable() != null);
        cell.container.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(201, pick.requestCode);
        assertEquals(Media.paths[position], pick.intent.getParcelableExtra("mUrl").toString());
        return pick;
    }

    static String photo(File dir, String name, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return f.getAbsolutePath();
    }

    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * Checks up to 300 times. Each try advances the looper 20 ms and also sleeps 20 ms of real
     * time so background threads can post back, about 6 s in all. It then asserts the condition,
     * so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(20);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The device's photos, as MediaStore lists them. */
    public static class Media extends ContentProvider {
        /**
         * Each test sets this before setupContentProvider; query reads it on every call.
         */
        public static String[] paths;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "_id", "bucket_display_name", "bucket_id", "datetaken"});
            // Row i gets id i+1, bucket Camera with id 7, and datetaken 100-i, so earlier paths
            // are newer. Every query returns all rows, whatever its selection.
            for (int i = 0; i < paths.length; i++) c.addRow(new Object[]{paths[i], i + 1, "Camera", "7", 100 - i});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
