// Stand-in for Google Mobile Ads' internal AdRequest (not served by any registry).
package adclient;

public final class AdRequestData {
    public AdRequestData(AdRequestBuilder builder) {
    }
}
