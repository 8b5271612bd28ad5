// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration.Builder (shrunk, not served by any registry).
package playback;

public class MediaItemBuilder {
}
