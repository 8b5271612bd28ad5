// Stand-in for ExoPlayer's video.VideoSize (shrunk, not served by any registry).
package events;

public final class VideoSize {
    public static final VideoSize EMPTY = new VideoSize();
}
