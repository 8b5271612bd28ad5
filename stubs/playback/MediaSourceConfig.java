// Stand-in for ExoPlayer's MediaItem.ClippingProperties (shrunk, not served by any registry).
package playback;

public class MediaSourceConfig {
    public MediaSourceConfig(MediaItemBuilder builder) {
    }
}
