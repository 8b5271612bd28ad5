// Stand-in for Google Mobile Ads' VideoOptionsParcel (not served by any registry).
package adrequest;

public final class NativeAdCallbackWrapper {
    public NativeAdCallbackWrapper(adloader.VideoSettings settings) {
    }
}
