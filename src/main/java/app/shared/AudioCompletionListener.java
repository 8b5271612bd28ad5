/*
 * Resets PCPE_Act_3's playback state when its MediaPlayer reaches the end of the audio.
 */
package app.shared;

import android.media.MediaPlayer;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PCPE_Act_3 activity;

    public AudioCompletionListener(PCPE_Act_3 activity) {
        this.activity = activity;
    }

    /**
     * Synchronized on this listener, so overlapping completion calls run resetPlayback one at a
     * time.
     */
    @Override
    public synchronized final void onCompletion(MediaPlayer mediaPlayer) {
        activity.resetPlayback();
    }
}
