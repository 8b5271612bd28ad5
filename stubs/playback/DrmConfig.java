// Stand-in for ExoPlayer's MediaItem.DrmConfiguration (shrunk, not served by any registry).
package playback;

public class DrmConfig {
    public DrmConfig(DrmConfigBuilder builder) {
    }
}
