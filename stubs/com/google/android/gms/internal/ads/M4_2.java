// Stand-in for Google Mobile Ads' event sink (not served by any registry).
package com.google.android.gms.internal.ads;

public class M4_2 {
    public Object m;

    public void h(c6 event) {
    }
}
