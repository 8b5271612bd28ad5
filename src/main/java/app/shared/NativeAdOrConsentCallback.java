/*
 * Receives two unrelated callbacks through one object. A failed consent-form load sends the held
 * Splashscreen on through loadBanner. An arriving native ad is handled for PCPE_Act_5. Each method
 * casts target without a check, so the object passed in must match the callback that fires. For
 * the ad, the static wait dialog is closed first. The ad then either gets e() because the screen
 * is going away, or is bound into frameLayout in place of the one held before.
 */
package app.shared;

import com.google.android.ump.UserMessagingPlatform;
import android.app.ProgressDialog;

import com.google.android.ump.FormError;

import app.listener.ItemUpdateCallback;
import app.nativead.NativeAdCallback;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_5;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Splashscreen;
import com.google.android.gms.internal.ads.vb;

/**
 * Holds a Splashscreen (consent form failed to load), a PCPE_Act_5 (its native ad) or a consent
 * form (only held).
 */
public final class NativeAdOrConsentCallback implements UserMessagingPlatform.OnConsentFormLoadFailureListener, NativeAdCallback {
    public final Object target;

    public NativeAdOrConsentCallback(Object target) {
        this.target = target;
    }

    // No consent form: go on to the ad and the next screen without one.
    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        ((Splashscreen) target).loadBanner();
    }

    // A native ad arrived for PCPE_Act_5: close the wait dialog and show the ad in its container.
    @Override
    public final void showNativeAd(vb ad) {
        ProgressDialog dialog = PCPE_Act_5.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        PCPE_Act_5 activity = (PCPE_Act_5) target;
        if (activity.isDestroyed() || activity.isFinishing()) {
            ad.e();
            return;
        }
        // Only one ad is held at a time: the previous one gets e() before it is replaced.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.e();
        }
        activity.interstitialAd = ad;
        ItemUpdateCallback.bindAd(activity, ad, activity.findViewById(R.id.frameLayout));
    }
}
