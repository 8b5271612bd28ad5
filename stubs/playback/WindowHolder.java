// Stand-in for ExoPlayer's Timeline.Window (shrunk, not served by any registry).
package playback;

public class WindowHolder {
    public long defaultPositionUs;
}
