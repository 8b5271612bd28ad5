// Stand-in for a MediaSourceList.ForwardingEventListener lambda, load started, completed or canceled (shrunk, not served by any registry).
package app.player;

import android.util.Pair;
import app.source.LoadEventInfo;
import app.source.MediaLoadData;

public final class LoadEventTask implements Runnable {
    public LoadEventTask(Object holder, Pair eventParameters, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
    }

    /**
     * Does nothing, whereas ExoPlayer's lambda reports the load event to the player's analytics
     * collector.
     */
    @Override
    public void run() {
    }
}
