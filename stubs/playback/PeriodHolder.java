// Stand-in for ExoPlayer's Timeline.Period (shrunk, not served by any registry).
package playback;

public class PeriodHolder {
    public int windowIndex;
}
