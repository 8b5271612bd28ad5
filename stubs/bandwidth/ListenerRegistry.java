// Stand-in for ExoPlayer's BandwidthMeter (shrunk, not served by any registry).
package bandwidth;

public interface ListenerRegistry {
}
