// Stand-in for a MediaSourceList.ForwardingEventListener lambda, format change or upstream discard (shrunk, not served by any registry).
package app.player;

import android.util.Pair;
import app.source.MediaLoadData;

public final class MediaLoadTask implements Runnable {
    public MediaLoadTask(Object holder, Pair eventParameters, MediaLoadData mediaLoadData, int kind) {
    }

    /**
     * Does nothing, whereas ExoPlayer's lambda reports the media load to the player's analytics
     * collector.
     */
    @Override
    public void run() {
    }
}
