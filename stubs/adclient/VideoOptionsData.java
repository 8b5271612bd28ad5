// Stand-in for Google Mobile Ads' VideoOptionsParcel (not served by any registry).
package adclient;

public final class VideoOptionsData {
    public VideoOptionsData(ads.VideoSettings settings) {
    }
}
