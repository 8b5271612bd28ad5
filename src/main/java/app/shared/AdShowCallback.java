/*
 * Full-screen callback that AdLoadHandler attaches to an ad loaded on the retry. Whether the ad is
 * dismissed or fails to show, it closes the shared loading dialog, runs
 * InterstitialAdManager.pendingAd once and clears it.
 */
package app.shared;

import android.util.Log;

import com.google.android.gms.ads.FullScreenAdCallback;

public final class AdShowCallback extends FullScreenAdCallback {
    // The ad was dismissed.
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was dismissed.");
        if (InterstitialAdManager.loadingDialog != null
                && InterstitialAdManager.loadingDialog.isShowing()) {
            InterstitialAdManager.loadingDialog.dismiss();
        }
        if (InterstitialAdManager.pendingAd != null) {
            InterstitialAdManager.pendingAd.onAdClosed();
            InterstitialAdManager.pendingAd = null;
        }
    }

    // The ad failed to show.
    @Override
    public final void onAdFailedToShowFullScreenContent() {

        Log.d("interstitialAd==>", "The ad failed to show.");

        if (InterstitialAdManager.loadingDialog != null
                && InterstitialAdManager.loadingDialog.isShowing()) {
            InterstitialAdManager.loadingDialog.dismiss();
        }
        // A failure to show is handled like a dismissal, so the pending action still runs.
        if (InterstitialAdManager.pendingAd != null) {
            InterstitialAdManager.pendingAd.onAdClosed();
            InterstitialAdManager.pendingAd = null;
        }
    }

    // The ad was shown.
    @Override
    public final void onAdShowedFullScreenContent() {
        // Nothing else happens here; the pending action waits until the ad is dismissed.
        Log.d("interstitialAd==>", "The ad was shown.");

    }
}
