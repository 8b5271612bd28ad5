/*
 * Drives the editor's preview on the PCPE_Act_4 handler: run re-posts itself while playing and
 * shows one frame per tick through updateProgress. play and pause set the flag, clear any queued
 * tick, fade the overlay and start or pause the soundtrack. refresh recomputes the total time and
 * calls restart, which resets the frame index and seek bar but keeps the ticking state.
 */
package player;

import android.media.MediaPlayer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.shared.VisibilityAnimationListener;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import java.io.IOException;
import java.util.Locale;

/**
 * The editor's frame ticker: each run shows one frame and, while playing, comes back after
 * speed / 30 seconds (30 frames per photo).
 */
public final class PlaybackController implements Runnable {
    public final PCPE_Act_4 activity;
    /**
     * Checked at every tick, so clearing it stops the loop even if a run is already queued.
     */
    public boolean playing;

    public PlaybackController(PCPE_Act_4 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.playing) {
            return;
        }
        this.activity.updateProgress();
        // At speed 3.0 seconds per photo the delay is 3000 / 30 = 100 ms, so one photo takes 30
        // ticks.
        this.activity.handler.postDelayed(this, (long) (this.activity.speed * 1000.0f / 30.0f));
    }

    public final void play() {
        this.playing = true;
        // Removing first keeps a second play call from starting a parallel loop that would advance
        // frames twice as fast.
        this.activity.handler.removeCallbacks(this);
        this.activity.handler.post(this);
        fade(1.0f, 0.0f, 0);
        MediaPlayer player = this.activity.mediaPlayer;
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public final void pause() {
        this.playing = false;
        this.activity.handler.removeCallbacks(this);
        fade(0.0f, 1.0f, 1);
        this.activity.pauseAudio();
    }

    /** Back to frame 0 with the soundtrack from its start; the ticking state is kept. */
    public final void restart() throws IOException {
        this.activity.playbackIndex = 0;
        this.activity.seekBar.setProgress(0);
        this.activity.startAudioPlayback();
        if (!this.playing) {
            // While paused, the soundtrack restarted just above is paused again so it matches the
            // still frames.
            this.activity.pauseAudio();
        }
    }

    /** The speed changed: new total time, then from the start. */
    public final void refresh() {
        // Photos minus one times seconds each, truncated: three photos at 3.0 s give 6, shown as
        // 00:06; one photo gives 00:00.
        int total = (int) ((this.activity.selectedImages.size() - 1) * this.activity.speed);
        this.activity.totalTimeView.setText(String.format(Locale.US, "%02d:%02d", total / 60, total % 60));
        try {
            restart();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Fades the play overlay out (listener 0 hides it at the end) or in (listener 1). */
    public final void fade(float from, float to, int visibility) {
        if (this.activity.previewContainer == null) {
            return;
        }
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(300);
        animation.setAnimationListener(new VisibilityAnimationListener(this, visibility));
        this.activity.previewContainer.startAnimation(animation);
    }
}
