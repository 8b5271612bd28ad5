package app.shared;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import android.util.Log;

import com.calritia.video.maker.with.music.photo.animation.pcpe.Splashscreen;

/**
 * Mode 0 retries a failed load once with a mode-1 callback. A mode-1 failure opens the next screen
 * instead, so each chain makes at most two load attempts.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

public final int mode;
public final Splashscreen splash;

public InterstitialLoadCallback(Splashscreen splash, int mode) {
	this.mode = mode;
	this.splash = splash;
}  

@Override
public final void b(LoadAdError error) {
  switch (mode) {
	case 0:
	// error.c must be a String, or this cast throws.
	Log.i("interstitialAd==>", (String)error.c);
	Splashscreen screen = splash;
	AdRequest.Builder dialogBuilder = new AdRequest.Builder(2);
	AdRequest yesButtonListener = new AdRequest(dialogBuilder);
	InterstitialAd.a(screen, screen.getString(2131951620), yesButtonListener, new InterstitialLoadCallback(screen,
			1));
	break;
	default:
	Log.i("interstitialAd==>", (String)error.c);
	screen = splash;
	screen.openNextScreen();
	break;
  }
}

@Override
public final void d(Object camera) {
	switch (mode) {
		case 0:
		InterstitialAd adEventCallback = (InterstitialAd) camera;
		Splashscreen screen = splash;
		Log.i("interstitialAd==>", "onAdLoaded");
		if (adEventCallback != null) {
			adEventCallback.c(screen);
		}
		// Mode-0 loads pair with AdEventCallback mode 1 and others with mode 2. Both open the next
		// screen on dismissal but differ when the ad fails to show.
		adEventCallback.b(new AdEventCallback(this, 1));
		break;
		default:
		adEventCallback = (InterstitialAd) camera;
		screen = splash;
		Log.i("interstitialAd==>", "onAdLoaded");
		if (adEventCallback != null) {
			adEventCallback.c(screen);
		}
		adEventCallback.b(new AdEventCallback(this, 2));
		break;
	}
  }
}
