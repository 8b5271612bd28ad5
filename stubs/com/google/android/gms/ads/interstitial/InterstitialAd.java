// Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    // No ad is ever served, so every request fails with "No fill.", posted as the SDK does.
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError("No fill.")));
    }

    /**
     * Does nothing, whereas the SDK shows the loaded ad full screen.
     */
    public void show(Activity activity) {
    }

    public void setFullScreenContentCallback(FullScreenAdCallback callback) {
    }
}
