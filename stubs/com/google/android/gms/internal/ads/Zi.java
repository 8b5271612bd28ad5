// Stand-in for Google Mobile Ads' NativeAd.Image (not served by any registry).
package com.google.android.gms.internal.ads;

public final class Zi {
    // the drawable
    public Object n;
}
