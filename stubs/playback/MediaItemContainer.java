// Stand-in for ExoPlayer's MediaItem (shrunk, not served by any registry).
package playback;

public class MediaItemContainer {
    public final LocalConfiguration localConfiguration;

    public MediaItemContainer(String mediaId, MediaSourceConfig clipping, LocalConfiguration localConfiguration,
            LiveConfiguration liveConfiguration, MediaMetadata metadata, MediaItemDefaults requestMetadata) {
        this.localConfiguration = localConfiguration;
    }
}
