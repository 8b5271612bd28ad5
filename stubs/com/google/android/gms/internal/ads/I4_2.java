// Stand-in for Google Mobile Ads' ad-data URI helper (not served by any registry).
package com.google.android.gms.internal.ads;

import android.net.Uri;

public final class I4_2 {
    // Adds the ad data to the URI; there is none to add here.
    public static Uri d(Uri uri, String adData) throws J4_2 {
        return uri;
    }
}
