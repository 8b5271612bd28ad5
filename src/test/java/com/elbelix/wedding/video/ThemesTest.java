/*
 * Serves a generated clip and three template zips from target/themes-served over a local HTTP
 * server, then drives GridThemeActivity and Preview against it. gridWithTheme marks the network
 * validated, opens the grid from Act_SLash, waits for its empty adapter and injects one ThemeItem.
 * That item's zipUrl and videoLink come from the themeZip and clip fields, so a test can point
 * them at a broken or missing file before calling openPreview. openPreview keeps its
 * ActivityController in previewScreen so the player test can drive the lifecycle.
 */
package com.elbelix.wedding.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import app.click.ThemeItem;
import com.google.android.exoplayer2.Player;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Act_SLash;
import com.sun.net.httpserver.HttpServer;
import com.velsavel.lib.album.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Themes: the grid from the home screen (its hidden list fails), a theme's preview and what its buttons do. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {
    Application app = RuntimeEnvironment.getApplication();
    HttpServer server;
    /**
     * A relative path, so the files land under the working directory and persist between runs; the
     * clip is generated only when it is absent.
     */
    File served = new File("target/themes-served");
    String base;

    @Before
    public void serve() throws Exception {
        served.mkdirs();
        File clip = new File(served, "clip.mp4");
        if (!clip.exists()) {
            // Uses the ffmpeg command line, which must be on the PATH, to make a 3-second 320x240
            // test pattern with a 440 Hz tone. previewPlaysTheThemeVideo expects that 3000 ms
            // duration.
            new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=d=3:s=320x240:r=15",
                    "-f", "lavfi", "-i", "sine=f=440:d=3", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
                    "-shortest", clip.getPath()).inheritIO().start().waitFor();
        }
        // All three zips hold the same JSON body, but bare.zip stores it as readme.txt, so its
        // template has no settings file.
        for (String name : new String[]{"theme1.zip", "cut.zip", "bare.zip"}) {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(served, name)))) {
                zip.putNextEntry(new ZipEntry(name.equals("bare.zip") ? "readme.txt" : "system_log.json"));
                zip.write("{\"d\":[\"x\",\"5\"],\"texts\":[]}".getBytes());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // The request path maps straight onto a file in the served folder; a missing file gets
            // a 404 with no body.
            File f = new File(served, x.getRequestURI().getPath());
            byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            if (f.getName().equals("cut.zip")) { // the connection drops after the first bytes
                // A zero length makes the response chunked; only 10 bytes are sent before the
                // handler throws.
                x.sendResponseHeaders(200, 0);
                x.getResponseBody().write(body, 0, 10);
                x.getResponseBody().flush();
                throw new IOException("connection lost");
            }
            x.sendResponseHeaders(f.isFile() ? 200 : 404, f.isFile() ? body.length : -1);
            try (OutputStream o = x.getResponseBody()) { o.write(body); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() { server.stop(0); }

    @Test
    public void themesButtonOpensGridWhoseHiddenListFailsAndAThemeTapOpensPreview() {
        GridThemeActivity grid = gridWithTheme();
        // The real list request fails, so the loading animation is hidden and the injected theme
        // is the only item.
        assertEquals(View.GONE, grid.loadingAnimation.getVisibility());
        grid.recyclerView.getChildAt(0).performClick();
        assertEquals(Preview.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(base + "clip.mp4", MyApplication.instance.watermarkText);
        assertEquals(3, MyApplication.instance.columnCount);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void offlineGridSaysSoAndBackGoesHome() {
        // Without online() the network is not validated, so the grid shows the toast and never
        // creates its adapter.
        GridThemeActivity grid = openGrid();
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(grid.adapter);
        grid.onBackPressed();
        assertEquals(Act_SLash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewPlaysTheThemeVideo() {
        Preview preview = openPreview();
        // ExoPlayer prepares on its own threads, so the test polls until the player is ready
        // before checking the view and the dialog.
        waitFor(() -> preview.player.getPlaybackState() == Player.STATE_READY);
        assertSame(preview.player, preview.playerView.getPlayer());
        assertFalse(Preview.progressDialog.isShowing());
        assertEquals(3000, preview.player.getDuration(), 100);
        assertTrue(preview.player.getPlayWhenReady());
        Player first = preview.player;
        // Pausing and stopping must leave the first player idle. Restarting must build a new
        // player that becomes ready again.
        previewScreen.pause().stop();
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        previewScreen.restart().start().resume();
        assertNotSame(first, preview.player);
        waitFor(() -> preview.player.getPlaybackState() == Player.STATE_READY);
    }

    @Test
    public void shareSavesTheVideoAndOffersIt() throws Exception {
        Preview preview = openPreview();
        preview.findViewById(R.id.saveImage).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The started intent wraps the actual share in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(preview.outputFile.getParent().endsWith("WeddingStatus"));
        // The file saved in the WeddingStatus folder must match the served clip byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(served, "clip.mp4").toPath()), Files.readAllBytes(preview.outputFile.toPath()));
        assertFalse(preview.loadingDialog.isShowing());
    }

    @Test
    public void useTemplateDownloadsAndUnzipsItThenOpensPhotos() {
        Preview preview = openPreview();
        preview.findViewById(R.id.btnShare).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Photos.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        String folder = MyApplication.instance.titleText;
        assertTrue(folder.endsWith("themes/Templates/theme1"));
        assertTrue(new File(folder, "system_log.json").isFile());
        // Once the zip is unpacked into themes/Templates/theme1, its downloaded copy in
        // tempZipPath must be gone.
        assertFalse(new File(GridThemeActivity.tempZipPath, "theme1.zip").exists());
        assertTrue(preview.isFinishing());
        // A second open of the same theme must start Photos within 100 ms of looper time, and its
        // loading text must not show the preparing-download message.
        Preview again = openPreview();
        again.findViewById(R.id.btnShare).performClick();
        idle(100);
        assertEquals(Photos.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(app.getString(R.string.downloading_preparing_download), again.loadingText.getText().toString());
    }

    @Test
    public void aTemplateDownloadThatBreaksOffSaysSoAndStays() {
        // This is set before openPreview so the injected theme points at the server's cut.zip.
        themeZip = "cut.zip";
        Preview preview = openPreview();
        preview.findViewById(R.id.btnShare).performClick();
        // The failure is reported from the background download, so the test polls the latest
        // toast.
        waitFor(() -> OFFLINE.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preview.loadingDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void aVideoThatCannotBeDownloadedIsNotShared() {
        // missing.mp4 is not in the served folder, so the server answers 404 with an empty body.
        clip = "missing.mp4";
        Preview preview = openPreview();
        preview.findViewById(R.id.saveImage).performClick();
        waitFor(() -> OFFLINE.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preview.loadingDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTemplateWithoutItsSettingsStillOpensPhotos() {
        themeZip = "bare.zip";
        Preview preview = openPreview();
        preview.findViewById(R.id.btnShare).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Photos photos = Robolectric.buildActivity(Photos.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle(300);
        assertEquals("This requires 3 images", photos.titleText.getText().toString());
        // Without system_log.json, Photos still takes its title from photoCount but hides the text
        // section reached through topLyt.
        assertEquals(View.GONE, photos.findViewById(R.id.topLyt).getVisibility());
    }

    @Test
    public void infoDialogShowsTheThemeAndReportsTheTickedReason() {
        Preview preview = openPreview();
        preview.findViewById(R.id.imageInfo).performClick();
        assertTrue(preview.statsDialog.isShowing());
        // The song and uploader set in gridWithTheme appear in the info dialog.
        assertEquals("Song A", preview.statValueOne.getText().toString());
        assertEquals("Uploader A", preview.statValueFive.getText().toString());
        // Ticking the second reason and pressing the action starts an email whose subject joins
        // the song name and that reason, and closes the dialog.
        preview.checkBoxTwo.performClick();
        preview.dialogActionText.performClick();
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Song Name: Song A : Sexual", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(preview.statsDialog.isShowing());
        preview.findViewById(R.id.imageInfo).performClick();
        preview.dialogCloseImage.performClick();
        assertFalse(preview.statsDialog.isShowing());
    }

    @Test
    public void backReturnsToTheGrid() {
        Preview preview = openPreview();
        preview.findViewById(R.id.imageBack).performClick();
        assertEquals(GridThemeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    GridThemeActivity openGrid() {
        Robolectric.buildActivity(Act_SLash.class).setup().get().findViewById(R.id.btn_theme).performClick();
        return Robolectric.buildActivity(GridThemeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    ActivityController<Preview> previewScreen;
    /**
     * JUnit creates a new instance for every test, so changing these file names in one test never
     * reaches another.
     */
    String themeZip = "theme1.zip", clip = "clip.mp4";
    static final String OFFLINE = "Please check your internet connection !!!";

    GridThemeActivity gridWithTheme() {
        online();
        GridThemeActivity grid = openGrid();
        waitFor(() -> grid.adapter != null);
        // The grid's own list comes back empty, so the injected theme is the only item and sits at
        // child 0.
        assertEquals(0, grid.adapter.getItemCount());
        ThemeItem t = new ThemeItem();
        t.zipUrl = base + themeZip;
        t.videoLink = base + clip;
        t.photoCount = "3";
        t.size = "" + new File(served, themeZip).length();
        t.song = "Song A";
        t.uploadBy = "Uploader A";
        grid.items.add(t);
        grid.adapter.notifyDataSetChanged();
        idle(300);
        return grid;
    }

    Preview openPreview() {
        gridWithTheme().recyclerView.getChildAt(0).performClick();
        previewScreen = Robolectric.buildActivity(Preview.class, shadowOf(app).getNextStartedActivity()).setup();
        return previewScreen.get();
    }

    void online() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    /**
     * The same helpers as in TemplateTest. idle advances the main looper, and waitFor polls up to
     * 300 times with 20 ms of looper time plus 20 ms of real sleep, then asserts.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(20);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(done.getAsBoolean());
    }
}
