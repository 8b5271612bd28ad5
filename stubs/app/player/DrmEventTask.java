// Stand-in for a MediaSourceList.ForwardingEventListener lambda, DRM session acquired, released or keys removed (shrunk, not served by any registry).
package app.player;

import android.util.Pair;

public final class DrmEventTask implements Runnable {
    public DrmEventTask(Object holder, Pair eventParameters, int kind) {
    }

    /**
     * Does nothing, whereas ExoPlayer's lambda reports the DRM event to the player's analytics
     * collector.
     */
    @Override
    public void run() {
    }
}
