// Stand-in for Google Mobile Ads' FullScreenContentCallback and AdLoadCallback, merged by the shrinker (not served by any registry).
package com.google.android.gms.ads;

public class FullScreenAdCallback {
    // dismissed
    public void a() {
    }

    // load failed
    public void b(LoadAdError error) {
    }

    // failed to show
    public void c() {
    }

    // loaded
    public void d(Object ad) {
    }

    // shown
    public void e() {
    }
}
