// Stand-in for ExoPlayer's MediaItem.LiveConfiguration (shrunk, not served by any registry).
package playback;

public class LiveConfiguration {
    public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
    }
}
