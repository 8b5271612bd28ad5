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
    // load: no ad is ever served, so every request fails with "No fill.", posted as the SDK does.
    public static void a(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new LoadAdError("No fill.")));
    }

    // show
    public void c(Activity activity) {
    }

    // setFullScreenContentCallback
    public void b(FullScreenAdCallback callback) {
    }
}
