// Stand-in for a MediaSourceList.ForwardingEventListener lambda, DRM session state (shrunk, not served by any registry).
package app.player;

import android.util.Pair;

public final class DrmStateTask implements Runnable {
    public DrmStateTask(Object holder, Pair eventParameters, int state, int kind) {
    }

    /**
     * Does nothing, whereas ExoPlayer's lambda reports the state to the player's analytics
     * collector.
     */
    @Override
    public void run() {
    }
}
