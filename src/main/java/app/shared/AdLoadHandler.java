/*
 * Receives the result of an interstitial load started by InterstitialAdManager.showAd (type 0) or
 * by its own retry (type 1). On success it closes the shared loading dialog, shows the ad and
 * attaches a content callback: AdEventCallback for the first attempt, AdShowCallback for the
 * retry. A first failure loads again from a backup ad unit. A second failure closes the dialog,
 * runs InterstitialAdManager.pendingAd and clears it.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadHandler extends InterstitialAdLoadCallback {

    /**
     * 0 for the first load attempt, 1 for the retry. It picks both the callback attached to a
     * loaded ad and what a failure does.
     */
    public final int type;
    public final Activity activity;

    public AdLoadHandler(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Called when the interstitial ad has loaded: hides the loading dialog and shows it.
    @Override
    public final void onAdLoaded(Object obj) {
        switch (type) {
            case 0:
                InterstitialAd interstitialAd1 = (InterstitialAd) obj;
                Log.i("interstitialAd==>", "onAdLoaded");
                if (interstitialAd1 != null) {
                    // The dialog is static and shared with InterstitialAdManager, so it is checked
                    // for null and isShowing before dismissing.
                    if (InterstitialAdManager.loadingDialog != null
                            && InterstitialAdManager.loadingDialog.isShowing()) {
                        InterstitialAdManager.loadingDialog.dismiss();
                    }
                    interstitialAd1.show(activity);
                }

                // The first attempt's ad reports to AdEventCallback, given this handler and 0. The
                // retry's ad reports to AdShowCallback, which closes the dialog and runs the
                // pending action.
                interstitialAd1.setFullScreenContentCallback(new AdEventCallback(this, 0));
                break;
            default:

                InterstitialAd interstitialAd = (InterstitialAd) obj;
                Log.i("interstitialAd==>", "onAdLoaded");
                if (interstitialAd != null) {
                    if (InterstitialAdManager.loadingDialog != null
                            && InterstitialAdManager.loadingDialog.isShowing()) {
                        InterstitialAdManager.loadingDialog.dismiss();
                    }
                    interstitialAd.show(activity);
                }

                interstitialAd.setFullScreenContentCallback(new AdShowCallback());
                break;
        }
    }

    // Called when loading fails: the first attempt retries with another ad unit, the retry gives up.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (type) {
            case 0:
                Log.i("interstitialAd==>", (String) adError.message);
                AdRequest.Builder req = new AdRequest.Builder(2);
                // The retry uses resource R.string.admob_interstitial_backup_id instead of R.string.admob_interstitial_id and type 1, so a second
                // failure ends the flow rather than looping.
                InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_backup_id), new AdRequest(req), new AdLoadHandler(activity, 1));
                break;
            default:

                Log.i("interstitialAd==>", (String) adError.message);
                if (InterstitialAdManager.loadingDialog != null
                        && InterstitialAdManager.loadingDialog.isShowing()) {
                    InterstitialAdManager.loadingDialog.dismiss();
                }
                // Clearing pendingAd after the call makes the action run once, even if another
                // callback reaches this point later.
                if (InterstitialAdManager.pendingAd != null) {
                    InterstitialAdManager.pendingAd.onAdClosed();
                    InterstitialAdManager.pendingAd = null;
                }
                break;
        }
    }
}
