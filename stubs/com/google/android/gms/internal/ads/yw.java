// Stand-in for Google Mobile Ads' WebView error callback (not served by any registry).
package com.google.android.gms.internal.ads;

public interface yw {
    void k(String url, int code, String description, boolean flag);
}
