// Stand-in for Google Mobile Ads' request-to-parcel converter (not served by any registry).
package X2;

import android.content.Context;

public final class j1_2 {
    // The request is only handed on to the load, which reads nothing from it.
    public static Object a(Context context, G0_2 request) {
        return request;
    }
}
