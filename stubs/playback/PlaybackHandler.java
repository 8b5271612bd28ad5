// Stand-in for ExoPlayer's ExoPlayerImplInternal (shrunk, not served by any registry): message 7 releases the real player.
package playback;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;

import util.HandlerWrapper;

public class PlaybackHandler {
    public boolean released;
    public final Looper playbackLooper;
    public final HandlerWrapper handler;
    public long releaseTimeoutMs = 500;

    public PlaybackHandler(ExoPlayer exo) {
        playbackLooper = exo.getPlaybackLooper();
        // The real player plays on its own thread, so only release (7) has work left here.
        handler = new HandlerWrapper(new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 7) {
                exo.release();
                released = true;
            }
            return true;
        }));
    }

    public synchronized void waitUntil(ReleaseTask condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.get() && System.currentTimeMillis() < end) {
            try {
                wait(10);
            } catch (InterruptedException e) {
                // Returns at once on interrupt, unlike ExoPlayer, which keeps waiting until the
                // condition or timeout and re-interrupts afterwards.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public static Object resolveNextPeriod(WindowHolder window, PeriodHolder period, int repeatMode, boolean shuffleEnabled,
            Object oldPeriodUid, Timeline oldTimeline, Timeline newTimeline) {
        return null;
    }
}
