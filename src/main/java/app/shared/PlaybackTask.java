/*
 * A plain holder whose single final field is set at construction and read by MultiTaskRunnable 17;
 * it has no behaviour of its own.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

/**
 * Carries the editor to MultiTaskRunnable 17, which starts the soundtrack and then playback.
 */
public final class PlaybackTask {
    public final PCPE_Act_4 activity;

    public PlaybackTask(PCPE_Act_4 activity) {
        this.activity = activity;
    }
}
