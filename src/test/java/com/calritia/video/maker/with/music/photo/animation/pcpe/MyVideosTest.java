/*
 * Drives the app's video-list screen under Robolectric against a fake media index. MediaIndex
 * answers the "media" authority, video() renders real clips with ffmpeg and inserts their rows,
 * and openMyVideos() reaches the list through the home screen's button. The tests read the list's
 * rows and follow a row click into the player. menu() opens a row's popup, finds the newest
 * window's ListView and taps an entry by id. setUp must grant the media permissions and register
 * the provider before any activity queries it, and idle() advances the main looper's clock so
 * posted work runs.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.storage.FileStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 13: My Videos lists the app's videos newest first, plays one with previous/next, shares and deletes. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    /** The device's media index: video rows answer the query forms My Videos uses; other media answer empty. */
    public static class MediaIndex extends ContentProvider {
        /**
         * Rows are kept in insertion order: insert appends and delete removes. Each setUp
         * registers a new provider instance, so every test starts with no rows.
         */
        final List<ContentValues> rows = new ArrayList<>();
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only paths under /external/video see the rows, so image or audio queries get an
            // empty cursor with the requested columns. The copy keeps filtering and sorting off
            // the stored list.
            List<ContentValues> found = new ArrayList<>(uri.getPath().startsWith("/external/video") ? rows : List.of());
            if (where != null) {
                // The assert makes any other selection fail the test rather than be ignored.
                assertEquals("_data like ?", where);
                // Stripping the percent signs turns a pattern such as "%X%" into a plain substring
                // check for X on each row's _data.
                found.removeIf(row -> !row.getAsString("_data").contains(args[0].replace("%", "")));
            }
            if (order != null) {
                assertEquals("datetaken DESC", order);
                // This sorts by datetaken, largest first: rows taken at 1000, 2000, 3000 and 4000
                // come back as 4000, 3000, 2000, 1000, before the screen does any filtering of its
                // own.
                found.sort((a, b) -> Long.compare(b.getAsLong("datetaken"), a.getAsLong("datetaken")));
            }
            for (ContentValues row : found) {
                Object[] values = new Object[columns.length];
                // A requested column that the row never stored yields null, because
                // ContentValues.get returns null for a missing key.
                for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
        /**
         * The table URI itself is returned, not a per-row URI. The tests never read it.
         */
        public Uri insert(Uri uri, ContentValues values) { rows.add(values); return uri; }
        public int delete(Uri uri, String where, String[] args) {
            assertEquals("_data=?", where);
            // Every row with that exact path is removed, but the count reported is 1 whether one
            // or several rows matched, and 0 when none did.
            return rows.removeIf(row -> row.getAsString("_data").equals(args[0])) ? 1 : 0;
        }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        public String getType(Uri uri) { return null; }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.setupContentProvider(MediaIndex.class, "media");
    }

    @Test
    public void listsTheAppsVideosNewestFirstAndPlaysOneWithPreviousAndNext() throws Exception {
        // Two playable clips go in the app's video folder, taken at 1000 and 2000.
        String old = video(FileStorage.videoDir, "old", 1000, true), made = video(FileStorage.videoDir, "new", 2000, true);
        video(FileStorage.videoDir, "gone", 3000, false); // indexed, file deleted
        video(app.getFilesDir(), "other", 4000, true); // not the app's folder
        PCPE_Act_2 screen = openMyVideos();
        // Four rows are indexed, but only the two whose files exist under FileStorage.videoDir are
        // expected in the list.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        // Newest first: "new" (taken 2000) comes before "old" (taken 1000).
        assertEquals("new", title(screen, 0));
        assertEquals("old", title(screen, 1));
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());

        // Clicks the second row, "old", which is the last entry, so next and prev below must wrap
        // around.
        screen.recyclerView.getChildAt(1).performClick();
        // The intent recorded by the click is built into the player activity; setup runs it
        // through create, start and resume.
        ActivityController<PCPE_Act_7> playerScreen = Robolectric.buildActivity(PCPE_Act_7.class, shadowOf(app).getNextStartedActivity()).setup();
        PCPE_Act_7 player = playerScreen.get();
        assertEquals(old, shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
        player.videoView.seekTo(700); // played this far, then left and come back to
        // A full background cycle; the player is expected to come back at 700 ms and still be
        // playing.
        playerScreen.pause().stop().restart().start().resume();
        assertEquals(700, player.videoView.getCurrentPosition());
        assertTrue(player.videoView.isPlaying());
        // internalId resolves the platform MediaController's own next and prev button ids.
        player.mediaController.findViewById(internalId("next")).performClick(); // last -> first
        assertEquals(made, shadowOf(player.videoView).getVideoPath());
        player.mediaController.findViewById(internalId("prev")).performClick(); // first -> last
        assertEquals(old, shadowOf(player.videoView).getVideoPath());
    }

    @Test
    public void noVideosShowsTheEmptyViewWhichGoesHome() {
        // No rows are inserted here, so the list has nothing to show.
        View empty = openMyVideos().findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        assertEquals(Act_SLash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesAndDeletesFromTheItemMenu() throws Exception {
        String old = video(FileStorage.videoDir, "old", 1000, true), made = video(FileStorage.videoDir, "new", 2000, true);
        PCPE_Act_2 screen = openMyVideos();
        // menu() always acts on row 0, which here is the newest video, "new".
        menu(screen, R.id.action_share_video);
        // The started activity is a chooser; the SEND intent travels inside it as EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getString(R.string.file_authority), stream.getAuthority());
        // Reading the stream through the resolver proves the file provider serves the whole file:
        // the byte count must equal the file's length.
        assertEquals(new File(made).length(), app.getContentResolver().openInputStream(stream).readAllBytes().length);

        menu(screen, R.id.action_delete_video);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button cancels, so the file is still there.
        assertTrue(new File(made).exists());
        menu(screen, R.id.action_delete_video);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message must embed the row's title exactly, spacing included.
        assertEquals("delete file name :-  new ?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion may be posted to the main looper; idling 500 ms lets it finish before the
        // checks.
        idle(500);
        assertFalse(new File(made).exists());
        assertTrue(new File(old).exists());
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("old", title(screen, 0));
        // The index row went too: one of the two inserted rows is left.
        assertEquals(1, app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null).getCount());
    }

    private PCPE_Act_2 openMyVideos() {
        // The home screen's btn_my_videos starts the list. Its recorded intent is then built into
        // the list activity, and idling lets the list's loading finish before callers inspect it.
        Robolectric.buildActivity(Act_SLash.class).setup().get().findViewById(R.id.btn_my_videos).performClick();
        PCPE_Act_2 screen = Robolectric.buildActivity(PCPE_Act_2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle(500);
        return screen;
    }

    /** Makes the video with ffmpeg (unless missing) and indexes it as the media scanner would. */
    private String video(File dir, String title, long taken, boolean exists) throws Exception {
        File file = new File(dir, title + ".mp4");
        if (exists) {
            dir.mkdirs();
            // The lavfi colour source produces a 2 s, 320x240 solid red clip, and yuv420p is the
            // pixel format players accept most widely.
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=320x240:d=2",
                    "-pix_fmt", "yuv420p", file.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Waits at most 60 s. A timeout short-circuits before exitValue, and either a timeout
            // or a nonzero exit fails the test.
            assertTrue(ffmpeg.waitFor(60, TimeUnit.SECONDS) && ffmpeg.exitValue() == 0);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("title", title);
        // A duration of 2000 ms matches the 2 s clip made above.
        row.put("duration", 2000);
        row.put("datetaken", taken);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // The absolute path is returned because the player's video path is compared with this
        // string.
        return file.getAbsolutePath();
    }

    private static String title(PCPE_Act_2 screen, int row) {
        // Rows are picked by child index; with only a few rows all of them are laid out, so the
        // child index equals the list position.
        return ((TextView) screen.recyclerView.getChildAt(row).findViewById(R.id.video_title)).getText().toString();
    }

    /** Taps the first row's overflow button, then the entry in the popup window it opens. */
    private static void menu(PCPE_Act_2 screen, int itemId) {
        screen.recyclerView.getChildAt(0).findViewById(R.id.video_menu).performClick();
        idle(100);
        // The popup is the most recently added window, so it is the last of the window views.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = find(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The popup adapter's items are MenuItems, so entries are matched by item id rather
            // than by text.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // The position is passed as both the position and the row id.
                list.performItemClick(list.getChildAt(i), i, i);
                idle(100);
                return;
            }
        }
        // Reached only when no entry has the id.
        fail("no menu item " + itemId);
    }

    private static ListView find(View view) {
        // Searches depth first and returns the first ListView in pre-order, or null if there is
        // none. For a view that is not a ViewGroup, the loop condition is false at once.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static int internalId(String name) {
        // Looks the name up among the platform's "android" ids; it returns 0 if no such id exists.
        return Resources.getSystem().getIdentifier(name, "id", "android");
    }

    private static void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
