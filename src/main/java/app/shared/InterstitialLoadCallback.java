/*
 * Loads interstitials for the splash screen in two stages: mode 0 is the first try and mode 1 the
 * backup try. A failed first load starts one backup load, and a failed backup opens the next
 * screen. A loaded ad is shown at once and given an AdEventCallback whose mode carries the stage
 * forward.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import android.util.Log;

import com.calritia.video.maker.with.music.photo.animation.pcpe.Splashscreen;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

public final int mode;
public final Splashscreen splash;

public InterstitialLoadCallback(Splashscreen splash, int mode) {
	this.mode = mode;
	this.splash = splash;
}  

@Override
public final void onAdFailedToLoad(LoadAdError error) {
  switch (mode) {
	case 0:
	// error.message must be a String, or this cast throws.
	Log.i("interstitialAd==>", (String)error.message);
	Splashscreen screen = splash;
	AdRequest.Builder requestBuilder = new AdRequest.Builder(2);
	AdRequest request = new AdRequest(requestBuilder);
	// The new callback uses mode 1, so if this backup load fails it goes to the default branch and
	// moves on instead of retrying again.
	InterstitialAd.load(screen, screen.getString(R.string.admob_interstitial_backup_id), request, new InterstitialLoadCallback(screen,
			1));
	break;
	default:
	Log.i("interstitialAd==>", (String)error.message);
	screen = splash;
	screen.openNextScreen();
	break;
  }
}

@Override
public final void onAdLoaded(Object ad) {
	switch (mode) {
		case 0:
		InterstitialAd interstitialAd = (InterstitialAd) ad;
		Splashscreen screen = splash;
		Log.i("interstitialAd==>", "onAdLoaded");
		if (interstitialAd != null) {
			interstitialAd.show(screen);
		}
		// Mode 1 here lets a show failure try the backup unit. The mode 2 used in the default
		// branch makes a show failure open the next screen instead.
		interstitialAd.setFullScreenContentCallback(new AdEventCallback(this, 1));
		break;
		default:
		interstitialAd = (InterstitialAd) ad;
		screen = splash;
		Log.i("interstitialAd==>", "onAdLoaded");
		if (interstitialAd != null) {
			interstitialAd.show(screen);
		}
		interstitialAd.setFullScreenContentCallback(new AdEventCallback(this, 2));
		break;
	}
  }
}
