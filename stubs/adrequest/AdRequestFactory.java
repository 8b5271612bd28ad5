// Stand-in for Google Mobile Ads' request-to-parcel converter (not served by any registry).
package adrequest;

import android.content.Context;

public final class AdRequestFactory {
    // The request is only handed on to loadAd, which reads nothing from it.
    public static Object create(Context context, AdRequest request) {
        return request;
    }
}
