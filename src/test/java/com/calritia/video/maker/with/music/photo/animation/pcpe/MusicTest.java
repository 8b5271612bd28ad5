/*
 * Follows PCPE_Act_4's add-music button to PCPE_Act_3 and back, using the real ffmpeg and ffprobe
 * commands. Setup writes a 12 s sine song and a text file with an mp3 name, and registers Media as
 * the media provider with three audio rows. It adds two photos, builds the editor, opens
 * PCPE_Act_3 for request 101 and waits until the waveform has pixels and the loading dialog is
 * gone. Tests type start and end seconds, drag on the waveform, pick the broken row or press use.
 * They check how startPixel and endPixel are clamped, when use is refused, and the trimmed
 * music.mp3 that becomes MyApplication's listener path and the editor's player source.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;

import app.model.PhotoItem;
import app.storage.FileStorage;
import com.velsavel.lib.album.MyApplication;

import java.io.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** Music: the editor's add-music button opens the song list; the chosen part is trimmed and becomes the editor's track. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicTest {
    Application app;
    PCPE_Act_4 editor;
    ShadowActivity.IntentForResult opened;
    PCPE_Act_3 music;

    @Before
    public void openMusicFromEditor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Every media source claims 12000 ms, matching the song's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        File song = new File(dir, "a_song.mp3"), broken = new File(dir, "b_broken.mp3");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=f=440:d=12", song.getPath()).start().waitFor());
        // A text file with an mp3 name, which ffmpeg can't decode.
        try (FileOutputStream out = new FileOutputStream(broken)) { out.write("not a song".getBytes()); }
        // Registers Media under the authority "media", the one MediaStore's audio URI uses, so the
        // app's queries read this table.
        Robolectric.setupContentProvider(Media.class, "media");
        // The voice row's file is never created; its duration is 5000 ms.
        row(song, 12000); row(broken, 12000); row(new File(dir, "c_voice.m4a"), 5000);
        for (int i = 0; i < 2; i++) {
            File photo = new File(dir, "p" + i + ".jpg");
            Bitmap b = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff2060a0 + i * 0x400000);
            try (FileOutputStream out = new FileOutputStream(photo)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
            PhotoItem p = new PhotoItem(); p.path = photo.getPath();
            MyApplication.instance.selectedItems.add(p);
        }
        editor = Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup().get();
        editor.findViewById(R.id.btn_add_music).performClick();
        opened = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(101, opened.requestCode);
        music = Robolectric.buildActivity(PCPE_Act_3.class, opened.intent).setup().get();
        waitFor(() -> music.totalPixels > 0 && !music.loadingDialog.isShowing());
    }

    @Test
    public void chosenPartIsTrimmedAndPlayedByTheEditor() throws Exception {
        // Only two of the three rows are listed.
        assertEquals(2, music.musicRecycler.getAdapter().getItemCount());
        // Media.last is the cursor from the latest query; the list's scan must have closed it.
        assertTrue(Media.last.isClosed()); // the scan gives its cursor back
        assertEquals("a_song.mp3", music.titleView.getText().toString());
        // endPixel starts at the end of the 12 s song.
        assertEquals(12.0, music.waveformView.pixelsToSeconds(music.endPixel), 0.2);
        // Start 3 s and end 8 s give a 5 s part, which ffprobe must find in the output within 0.3
        // s.
        type(music.startField, "3");
        type(music.endField, "8");
        music.playButton.performClick();
        assertTrue(music.player.isPlaying());
        music.findViewById(R.id.btn_use_music).performClick();
        waitFor(music::isFinishing);
        String trimmed = new File(FileStorage.getAudioDir(music), "music.mp3").getAbsolutePath();
        assertEquals(5.0, seconds(trimmed), 0.3);
        assertEquals(trimmed, MyApplication.instance.listener.path);
        // The editor gets only the result code, yet its player must be playing the trimmed file as
        // its data source.
        shadowOf(editor).receiveResult(opened.intent, shadowOf(music).getResultCode(), null);
        assertEquals(DataSource.toDataSource(app, Uri.parse(trimmed)), shadowOf(editor.mediaPlayer).getDataSource());
        assertTrue(editor.mediaPlayer.isPlaying());
    }

    @Test
    public void endTypedBeforeStartIsClampedAndRefused() {
        // An end of 3 s typed after a start of 8 s is clamped to the start, leaving a zero-length
        // part. Use then shows the music_too_short toast, doesn't finish and writes no file.
        type(music.startField, "8");
        type(music.endField, "3");
        assertEquals(music.startPixel, music.endPixel);
        music.findViewById(R.id.btn_use_music).performClick();
        assertEquals(app.getString(R.string.music_too_short), ShadowToast.getTextOfLatestToast());
        assertFalse(music.isFinishing());
        assertFalse(new File(FileStorage.getAudioDir(music), "music.mp3").exists());
    }

    @Test
    public void startDraggedPastEndStopsAtEnd() {
        type(music.endField, "6");
        int end = music.endPixel;
        assertEquals(music.waveformView.secondsToPixels(6), end);
        long t = SystemClock.uptimeMillis();
        // A touch down at x = 2, near the waveform's left edge, then a move 40 pixels past the
        // end. startPixel must stop at endPixel, and endPixel must not move.
        music.waveformView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 10, 0));
        music.waveformView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, end + 40, 10, 0));
        assertEquals(end, music.startPixel);
        assertEquals(end, music.endPixel);
    }

    @Test
    public void songFfmpegCannotReadLeavesNoWaveformAndNothingToUse() {
        // Row 1 is the broken file; choosing it replaces the song in the title.
        music.musicRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.music_check).performClick();
        assertEquals("b_broken.mp3", music.titleView.getText().toString());
        waitFor(() -> !music.loadingDialog.isShowing());
        // ffmpeg can't read the file, so there is no audioEditor and no waveform pixels. Use then
        // neither finishes nor writes music.mp3.
        assertNull(music.audioEditor);
        assertEquals(0, music.totalPixels);
        music.findViewById(R.id.btn_use_music).performClick();
        assertFalse(music.isFinishing());
        assertFalse(new File(FileStorage.getAudioDir(music), "music.mp3").exists());
    }

    static void type(EditText field, String text) {
        // Focus first, then the text, then 200 ms of looper time so whatever the change posts on
        // the main thread can run.
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    void row(File f, long ms) {
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath()); v.put("_display_name", f.getName()); v.put("title", f.getName());
        v.put("duration", ms); v.put("is_music", 1);
        // The resolver sends the insert to Media, since MediaStore's audio URI uses the authority
        // Media is registered under.
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    static double seconds(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        // ffprobe prints one bare number, the container's duration in seconds.
        return Double.parseDouble(new BufferedReader(new InputStreamReader(p.getInputStream())).readLine());
    }

    static void waitFor(BooleanSupplier done) {
        // Each pass advances the looper 50 ms and sleeps 10 ms so waveform and trim work on other
        // threads can move on, for up to 3000 passes.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** MediaStore's audio table, as the app queries it. */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;
        @Override public boolean onCreate() {
            // A null path gives an in-memory database, new each time the provider is created.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table audio(_id integer primary key, artist text, title text, _display_name text, _data text, duration integer, is_music integer)");
            return true;
        }
        /**
         * Static, so a test can check the cursor after the app's scan is over.
         */
        static Cursor last;
        /**
         * No grouping or having; the projection, selection and order pass straight through, and
         * the cursor is stored in last.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return last = db.query("audio", p, s, a, null, null, o); }
        /**
         * Returns the URI it was given, not the new row's URI.
         */
        @Override public Uri insert(Uri u, ContentValues v) { db.insert("audio", null, v); return u; }
        @Override public String getType(Uri u) { return null; }
        /**
         * delete and update change nothing and report 0 rows.
         */
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
