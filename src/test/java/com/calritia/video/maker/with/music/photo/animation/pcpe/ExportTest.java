/*
 * Runs the editor's export end to end, using the real ffmpeg and ffprobe commands on the host.
 * Setup writes a 2 s sine track with ffmpeg and hands it to MyApplication.setListener, then adds
 * two JPEGs. It builds PCPE_Act_4 and runs the ImageCreatorService the editor requested until its
 * 30 frames exist. export() taps the done item and waits for PCPE_Act_5 to start; that intent's
 * EXTRA_TEXT names the video, which probe inspects for streams and duration.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import app.model.AudioSource;
import app.model.PhotoItem;
import app.storage.FileStorage;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.ImageCreatorService;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Export: the editor's done item repeats the 2 s track past the 3 s video's length, renders the mp4 and opens the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    Application app;
    PCPE_Act_4 editor;

    @Before
    public void editorWithTwoPhotosAndASong() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants both the newer media permissions and the older storage ones, so the file access
        // doesn't fail on a permission check.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Every media source reports 2000 ms, the generated track's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        // FileStorage.videoDir is fixed once per JVM, in the first test's folder: an earlier test's video there with
        // this second's name would make ffmpeg refuse to overwrite it.
        File[] made = FileStorage.videoDir.listFiles();
        if (made != null) for (File f : made) f.delete();
        AudioSource song = new AudioSource();
        song.path = new File(dir, "song.mp3").getPath(); song.duration = 2000; song.title = "song";
        // lavfi's sine source gives a 440 Hz tone lasting 2 s; exit code 0 shows ffmpeg wrote the
        // file.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=f=440:d=2", song.path).start().waitFor());
        MyApplication.instance.setListener(song);
        for (int i = 0; i < 2; i++) {
            File photo = new File(dir, "p" + i + ".jpg");
            Bitmap b = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
            // For i = 1, adding 0x400000 raises red from 0x20 to 0x60, so the two photos differ.
            b.eraseColor(0xff2060a0 + i * 0x400000);
            try (FileOutputStream out = new FileOutputStream(photo)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
            PhotoItem p = new PhotoItem(); p.path = photo.getPath();
            MyApplication.instance.selectedItems.add(p);
        }
        editor = Robolectric.buildActivity(PCPE_Act_4.class, new Intent(app, PCPE_Act_4.class)).setup().get();
        Intent frames = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ImageCreatorService.class, frames).create().startCommand(0, 1);
        waitFor(() -> ImageCreatorService.isFinished);
        // Two photos are expected to give 30 frames.
        assertEquals(30, MyApplication.instance.pendingImages.size());
    }

    @Test
    public void doneMakesAPlayableMp4AndOpensTheResultScreen() throws Exception {
        File list = new File(FileStorage.getTempDir(editor), "video.txt");
        list.getParentFile().mkdirs();
        // The stale one-line list must be replaced, not extended: 31 lines afterwards would mean
        // appending.
        Files.write(list.toPath(), ("file '" + MyApplication.instance.pendingImages.get(0) + "'\n").getBytes()); // an earlier video's list
        String video = export();
        assertEquals(30, Files.readAllLines(list.toPath()).size());
        // audio.txt must hold three lines. ffprobe must then find one video and one audio stream,
        // and a length of 3 s within 0.2 s.
        assertEquals(3, Files.readAllLines(new File(FileStorage.getTempDir(editor), "audio.txt").toPath()).size());
        assertEquals("video\naudio", probe(video, "stream=codec_type"));
        assertEquals(3.0, Double.parseDouble(probe(video, "format=duration")), 0.2);
    }

    @Test
    public void exportWithAFrameOverlayRuns() throws Exception {
        // Position 1 of the effect list selects video_frame_1, which must already be written to
        // FileStorage's frame file.
        editor.effectList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_container).performClick();
        assertEquals(R.drawable.video_frame_1, MyApplication.instance.selectedIndex);
        assertTrue(FileStorage.getFrameFile(editor).length() > 0);
        String video = export();
        assertEquals("video\naudio", probe(video, "stream=codec_type"));
    }

    String export() {
        shadowOf(editor).clickMenuItem(R.id.action_next);
        Intent[] next = new Intent[1];
        // next is a one-element holder because a lambda can't assign a local. The short-circuit
        // keeps the first intent found, since getNextStartedActivity consumes each record.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PCPE_Act_5.class.getName(), next[0].getComponent().getClassName());
        assertTrue(editor.isFinishing());
        return next[0].getStringExtra(Intent.EXTRA_TEXT);
    }

    static String probe(String path, String entries) throws Exception {
        // csv=p=0 prints bare values, one line per stream, so two streams read as "video" then
        // "audio".
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    static void waitFor(BooleanSupplier done) {
        // Each pass advances the main looper 50 ms and sleeps 10 ms so work on other threads can
        // move on, for up to 3000 passes.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
