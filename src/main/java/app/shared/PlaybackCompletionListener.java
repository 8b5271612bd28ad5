/*
 * Records in InterstitialAdManager.lastCompletionTime the wall-clock time at which a MediaPlayer
 * finishes playing.
 */
package app.shared;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public PlaybackCompletionListener() {
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        InterstitialAdManager.lastCompletionTime = System.currentTimeMillis();
    }

}
