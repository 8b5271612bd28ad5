// Stand-in for Google Mobile Ads' internal AdRequest (not served by any registry).
package adrequest;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
