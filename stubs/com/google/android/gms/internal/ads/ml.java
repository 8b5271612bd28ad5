// Stand-in for Google Mobile Ads' ad event source (not served by any registry).
package com.google.android.gms.internal.ads;

public class ml {
    public long a;
}
