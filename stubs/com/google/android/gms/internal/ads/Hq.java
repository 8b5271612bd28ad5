// Stand-in for Google Mobile Ads' mediation adapter listener (not served by any registry).
package com.google.android.gms.internal.ads;

public class Hq implements d3.j_2 {
    // the remote listener
    public Object m;
}
