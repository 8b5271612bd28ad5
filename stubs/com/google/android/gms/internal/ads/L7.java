// Stand-in for Google Mobile Ads' flag holder (not served by any registry).
package com.google.android.gms.internal.ads;

public final class L7 {
    // URL path of the search ad page
    public static final V7 d = new V7("");
}
