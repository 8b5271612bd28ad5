// Stand-in for ExoPlayer's DefaultBandwidthMeter (shrunk, not served by any registry).
package bandwidth;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder implements ListenerRegistry {
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    }
}
