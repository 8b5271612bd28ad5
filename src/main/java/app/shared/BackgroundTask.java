/*
 * Runs one of two jobs on its own thread, chosen by type. Type 0 clears Glide's disk cache, which
 * Glide requires off the main thread. Otherwise, when no soundtrack is set, it writes a silent MP3
 * and registers it on the app. It then posts MultiTaskRunnable kind 17, wrapping a PlaybackTask,
 * to the activity's handler.
 */
package app.shared;

import app.model.AudioSource;
import app.storage.FileStorage;
import app.ui.support.MultiTaskRunnable;

import com.bumptech.glide.Glide;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;
import com.velsavel.lib.album.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editor work off the main thread. 0 clears Glide's disk cache; 1 makes sure a soundtrack is set
 * (a silent track when the user picked none) and then starts it with playback.
 */
public final class BackgroundTask extends Thread {
    /** Frames of the silent track: 383 MPEG frames of 1152 samples at 44.1 kHz, about 10 s. */
    public static final int SILENT_FRAMES = 383;
    public final PCPE_Act_4 activity;
    public final int type;

    public BackgroundTask(PCPE_Act_4 activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        if (this.type == 0) {
            Glide.get(this.activity).clearDiskCache();
            return;
        }
        MyApplication app = this.activity.app;
        // The silent track is built only when app.listener is null. Otherwise playback starts with
        // the track already set.
        if (app.listener == null) {
            File file = new File(FileStorage.getAudioDir(this.activity), "silence.mp3");
            try (FileOutputStream out = new FileOutputStream(file)) {
                for (int i = 0; i < SILENT_FRAMES; i++) {
                    // Each pass writes the same bytes from InterstitialAdManager.dataBytes, so the
                    // file is SILENT_FRAMES copies of them.
                    out.write(InterstitialAdManager.dataBytes);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a write error no track is registered and playback is not started.
                return;
            }
            AudioSource source = new AudioSource();
            source.path = file.getAbsolutePath();
            // For example, 383 × 1152 = 441216 samples, and × 1000 / 44100 gives 10004 ms.
            source.duration = SILENT_FRAMES * 1152L * 1000L / 44100L;
            source.title = "Silence";
            app.setListener(source);
        }
        // Posted so the playback step runs on the handler's thread instead of this worker.
        this.activity.handler.post(new MultiTaskRunnable(17, new PlaybackTask(this.activity)));
    }
}
