// Stand-in for ExoPlayer's MediaItem.RequestMetadata (shrunk, not served by any registry).
package playback;

public class MediaItemDefaults {
    public static final MediaItemDefaults EMPTY = new MediaItemDefaults();
}
