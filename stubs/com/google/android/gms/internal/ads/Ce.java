// Stand-in for Google Mobile Ads' ad WebView (not served by any registry).
package com.google.android.gms.internal.ads;

public class Ce {
    public void c0() {
    }
}
