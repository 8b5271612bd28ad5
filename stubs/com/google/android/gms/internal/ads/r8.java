// Stand-in for Google Mobile Ads' NativeAdOptionsParcel (not served by any registry).
package com.google.android.gms.internal.ads;

public final class r8 {
    public r8(int a, boolean b, int c, boolean d, int e, Object videoOptions, boolean g, int h, int i, boolean j, int k) {
    }
}
