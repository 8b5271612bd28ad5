/*
 * Implements PlayerListener by ignoring every playback event it is given.
 */
package app.click;

import app.player.PlayerListener;

public final class NoOpListener implements PlayerListener {
    @Override
    public final void onPlaybackEvent(int i) {
    }
}
