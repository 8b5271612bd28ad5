// Stand-in for ExoPlayer's SimpleExoPlayer (shrunk, not served by any registry): hands on to a real ExoPlayer 2.19.1.
package playback;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

public class ExoPlayerWrapper extends ForwardingPlayer {
    public final InternalPlayer internalPlayer;

    public ExoPlayerWrapper(ExoPlayerBuilder builder) {
        super(new ExoPlayer.Builder(builder.context).build());
        internalPlayer = new InternalPlayer((ExoPlayer) getWrappedPlayer());
    }

    public void waitUntilReady() {
    }

    public void seekTo(int mediaItemIndex, int seekCommand, long positionMs, boolean repeatCurrent) {
        // seekCommand and repeatCurrent are dropped here, unlike ExoPlayer, which passes
        // repeatCurrent on.
        seekTo(mediaItemIndex, positionMs);
    }
}
