// Stand-in for Google Mobile Ads' VideoOptions.Builder (not served by any registry).
package adloader;

public final class VideoSettingsBuilder {
    public boolean startMuted;
}
