// Stand-in for Google Mobile Ads' VideoOptions (not served by any registry).
package ads;

public final class VideoSettings {
    public VideoSettings(VideoSettingsBuilder builder) {
    }
}
