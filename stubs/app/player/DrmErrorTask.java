// Stand-in for a MediaSourceList.ForwardingEventListener lambda, DRM session error (shrunk, not served by any registry).
package app.player;

import android.util.Pair;

public final class DrmErrorTask implements Runnable {
    public DrmErrorTask(Object holder, Pair eventParameters, Exception error, int kind) {
    }

    /**
     * Does nothing, whereas ExoPlayer's lambda passes the error to the player's analytics
     * collector.
     */
    @Override
    public void run() {
    }
}
