// Stand-in for Google Mobile Ads' FullScreenContentCallback and AdLoadCallback, merged by the shrinker (not served by any registry).
package com.google.android.gms.ads;

public class FullScreenAdCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
