// Stand-in for Google Mobile Ads' AdSize (not served by any registry).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /**
     * Ignores both arguments, whereas the SDK sizes the banner to the given width.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
