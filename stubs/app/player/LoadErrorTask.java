// Stand-in for a MediaSourceList.ForwardingEventListener lambda, load error (shrunk, not served by any registry).
package app.player;

import android.util.Pair;
import app.source.LoadEventInfo;
import app.source.MediaLoadData;
import java.io.IOException;

public final class LoadErrorTask implements Runnable {
    public LoadErrorTask(Object holder, Pair eventParameters, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled, int kind) {
    }

    /**
     * Does nothing, whereas ExoPlayer's lambda reports the load error to the player's analytics
     * collector.
     */
    @Override
    public void run() {
    }
}
