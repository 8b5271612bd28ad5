// Stand-in for Google Mobile Ads' request-to-parcel converter (not served by any registry).
package adclient;

import android.content.Context;

public final class AdRequestFactory {
    // The request is only handed on to loadAd, which reads nothing from it.
    public static Object create(Context context, AdRequestData request) {
        return request;
    }
}
