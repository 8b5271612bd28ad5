/*
 * Handles full-screen ad events for four callers, chosen by mode. Modes 0 to 2 serve the app's own
 * interstitial flows, and mode 3 forwards events to a mediation listener. The target field holds
 * the caller, and each branch casts it to the type that its mode expects, so target and mode must
 * be paired correctly at construction. A dismissal or a failure to show decides where the app goes
 * next: close a loading dialog and run a pending action, open the splash's next screen, or load a
 * backup ad once.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.FullScreenAdCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.app.Activity;
import android.app.Dialog;
import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Fa;
import com.google.android.gms.internal.ads.Hq;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Splashscreen;

public final class AdEventCallback extends FullScreenAdCallback {
        public final int mode;
        public final Object target;
        /**
         * The adapter argument is not kept. Mode is fixed at 3, so every event reaches the default
         * branches and target must be an Hq.
         */
        public AdEventCallback(AbstractAdViewAdapter adapter, d3.j_2 listener) {
            this.mode = 3;
            this.target = listener;
        }
        
    /**
     * The int becomes mode. Mode 0 expects target to be an AdLoadHandler, and modes 1 and 2 expect
     * an InterstitialLoadCallback.
     */
    public AdEventCallback(InterstitialAdLoadCallback owner, int message) {
        this.mode = message;
        this.target = owner;
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0: {
                Log.d("interstitialAd==>", "The ad was dismissed.");
                // Reads the shared dialog and the pending action from InterstitialAdManager
                // statics, so this branch never uses target.
                Dialog loadingDialog = InterstitialAdManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    InterstitialAdManager.loadingDialog.dismiss();
                }
                InterstitialAdManager pendingAd = InterstitialAdManager.pendingAd;
                if (pendingAd != null) {
                    // pendingAd is cleared after onAdClosed(), so a later dismissal does not run it
                    // twice.
                    pendingAd.onAdClosed();
                    InterstitialAdManager.pendingAd = null;
                }
                break;
            }
            case 1: {
                Splashscreen splash = ((InterstitialLoadCallback) this.target).splash;
                Log.d("interstitialAd==>", "The ad was dismissed.");
                splash.openNextScreen();
                break;
            }
            case 2: {
                Splashscreen splash2 = ((InterstitialLoadCallback) this.target).splash;
                Log.d("interstitialAd==>", "The ad was dismissed.");
                splash2.openNextScreen();
                break;
            }
            default: {
                Hq hq = (Hq) this.target;
                t3.v_2.c("#008 Must be called on the main UI thread.");
                b3.j_2.d("Adapter called onAdClosed.");
                // A RemoteException is logged and swallowed, so a failed forward does not stop the
                // dismissal handling.
                try {
                    ((Fa) hq.m).c();
                } catch (RemoteException e) {
                	b3.j_2.k("#007 Could not call remote method.", e);
                }
                break;
            }
        }
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent() {
        switch (mode) {
            case 0: {
                Log.d("interstitialAd==>", "The ad failed to show.");
                Activity activity = ((AdLoadHandler) this.target).activity;
                // Retries with the backup unit id and a new AdLoadHandler created with 1 rather
                // than 0.
                AdRequest.Builder builder = new AdRequest.Builder(2);
                AdRequest request = new AdRequest(builder);
                InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_backup_id), request, new AdLoadHandler(activity, 1));
                break;
            }
            case 1: {
                Log.d("interstitialAd==>", "The ad failed to show.");
                Splashscreen splash = ((InterstitialLoadCallback) this.target).splash;
                AdRequest.Builder builder = new AdRequest.Builder(2);
                AdRequest request = new AdRequest(builder);
                // Trace: the retry callback has mode 1, and its onAdLoaded attaches this class
                // with mode 2. Mode 2 opens the next screen on a second show failure, so only one
                // backup attempt is made.
                InterstitialAd.load(splash, splash.getString(R.string.admob_interstitial_backup_id), request, new InterstitialLoadCallback(splash, 1));
                break;
            }
            case 2: {
                Splashscreen splash = ((InterstitialLoadCallback) this.target).splash;
                Log.d("interstitialAd==>", "The ad failed to show.");
                splash.openNextScreen();
                break;
            }
            // Mode 3 takes no action when the ad fails to show.
            default:
            	break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
                Log.d("interstitialAd==>", "The ad was shown.");
                break;
            default: {
                Hq hq = (Hq) this.target;
                t3.v_2.c("#008 Must be called on the main UI thread.");
                b3.j_2.d("Adapter called onAdOpened.");
                try {
                    ((Fa) hq.m).s();
                } catch (RemoteException e) {
                    b3.j_2.k("#007 Could not call remote method.", e);
                }
                break;
            }
        }
    }
}
