/*
 * When playback finishes, sets pausedByUser and stops the progress updates by removing
 * progressRunnable from the handler. It then sets both the elapsed and total time to the full
 * duration, so the display reads as complete.
 */
package app.shared;

import android.media.MediaPlayer;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_5;

import app.storage.FileStorage;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PCPE_Act_5 activity;

    public MediaCompletionListener(PCPE_Act_5 activity) {
        this.activity = activity;
    }

    @Override  // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        activity.pausedByUser = true;
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.elapsedText.setText(FileStorage.formatTime(player.getDuration()));
        activity.durationText.setText(FileStorage.formatTime(player.getDuration()));
    }
}
