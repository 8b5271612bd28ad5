// Stand-in for ExoPlayer's DefaultTrackSelector (shrunk, not served by any registry).
package spatial;

public final class SpatializerManager {
    public final Object lock = new Object();
    public SpatializerHelper spatializerHelper;
    public Object invalidationListener;
    public Object bandwidthMeter;
}
