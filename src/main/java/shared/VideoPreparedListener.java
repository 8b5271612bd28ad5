/*
 * Runs when PCPE_Act_5's MediaPlayer is prepared. It sizes the seek bar and duration label to the
 * clip, starts the video view and schedules the activity's progress runnable on its handler.
 */
package shared;

import android.media.MediaPlayer;

import app.storage.FileStorage;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_5;

/**
 * Type 1: once PCPE_Act_5's video is ready, the seek bar gets its length in milliseconds and
 * playback starts with the progress updates.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PCPE_Act_5 activity;

    public VideoPreparedListener(int type, PCPE_Act_5 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PCPE_Act_5 act = activity;
        // The max is the clip length in milliseconds, so a 10-second clip gives 10000.
        act.seekBar.setMax(mediaPlayer.getDuration());
        act.durationText.setText(FileStorage.formatTime(mediaPlayer.getDuration()));
        act.videoView.start();
        act.pausedByUser = false;
        // Removed first so only one progress loop runs.
        act.handler.removeCallbacks(act.progressRunnable);
        act.handler.postDelayed(act.progressRunnable, 100);
    }
}
