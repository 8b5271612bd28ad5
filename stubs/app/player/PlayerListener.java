// Stand-in for ExoPlayer's Player.Listener as the app's shrunk copy names it (not served by any registry).
package app.player;

import com.google.android.exoplayer2.Player;

public interface PlayerListener extends Player.Listener {
    void onPlaybackEvent(int event);
}
