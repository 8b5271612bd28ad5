// Stand-in for Google Mobile Ads' bundled player's HDMI audio state (not served by any registry).
package com.google.android.gms.internal.ads;

public final class Ds {
    public static int m;
}
