// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served by any registry).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenAdCallback;

public class InterstitialAdLoadCallback extends FullScreenAdCallback {
}
