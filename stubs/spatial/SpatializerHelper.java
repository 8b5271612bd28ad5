// Stand-in for ExoPlayer's DefaultTrackSelector.SpatializerWrapperV32 (shrunk, not served by any registry).
package spatial;

public final class SpatializerHelper {
    public Object listener;
    public Object spatializer;
    public Object handler;
}
