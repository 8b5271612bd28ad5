// Stand-in for ExoPlayer's MediaMetadata (shrunk, not served by any registry).
package playback;

public class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
