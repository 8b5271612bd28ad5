/*
 * One callback object serves four listener interfaces, and host is cast to whatever the calling
 * job expects. That is a ProgressBar for download progress, ACt_SPlash for the native ad,
 * PCPE_Act_3 for music decoding, or a host passed on to MultiTaskRunnable for consent. The type is
 * not stored, so each method relies on being registered only for its own job. A host of the wrong
 * class fails at the cast.
 */
package app.listener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import F3.InfoUpdateListener;

import app.audio.SoundFile;
import app.loader.ImageProgressListener;
import app.nativead.NativeAdCallback;
import app.ui.support.MultiTaskRunnable;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.vb;

/**
 * Callback whose type picks the job: 7 icon download progress (host is its ProgressBar), 15 the
 * native ad of ACt_SPlash, 17 the consent check of Splashscreen, 30 music decoding of PCPE_Act_3,
 * 31 only carries a Photos host.
 */
public final class ItemUpdateCallback implements InfoUpdateListener, NativeAdCallback, SoundFile.ProgressListener, ImageProgressListener {
    /**
     * Its class depends on the job, and each method casts it itself.
     */
    public Object host;

    public ItemUpdateCallback(int type, Object host) {
        this.host = host;
    }

    // The consent information is up to date: the same steps as the consent runnable, kind 4.
    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The host is wrapped in a D0.m_2 and handed to MultiTaskRunnable kind 4, which runs right
        // here on the callback's thread.
        D0.m_2 holder = new D0.m_2();
        holder.m = host;
        new MultiTaskRunnable(4, holder).run();
    }

    // A native ad arrived for ACt_SPlash: close the wait dialog and show the ad in its container.
    @Override
    public final void showNativeAd(vb ad) {
        // The static dialog may be null or already closed, hence the check.
        ProgressDialog dialog = ACt_SPlash.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ACt_SPlash activity = (ACt_SPlash) host;
        // If the screen is closing or being recreated, the new ad gets e() and nothing is shown.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.e();
            return;
        }
        // Any ad already held gets the same e() call before the field is replaced, so the screen
        // keeps one ad at a time.
        if (activity.nativeAd != null) {
            activity.nativeAd.e();
        }
        activity.nativeAd = ad;
        bindAd(activity, ad, activity.findViewById(R.id.main_native_banner_admob_Container));
    }

    // Decoding progress of the chosen music; false (dialog cancelled) stops the decode.
    @Override
    public final boolean reportProgress(double fractionComplete) {
        PCPE_Act_3 activity = (PCPE_Act_3) host;
        // Scales the fraction to the dialog's max. For example, max 100 and 0.37 give 37.
        activity.loadingDialog.setProgress((int) (activity.loadingDialog.getMax() * fractionComplete));
        // showResult is also the keep-going answer. Once it is false, SoundFile.create stops and
        // keeps the frames read so far.
        return activity.showResult;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Skips an unknown or zero total, which would divide by zero. For example, 512 of 2048
        // gives 25.
        if (total > 0) {
            ((ProgressBar) host).setProgress(Math.round(100f * current / total));
        }
    }

    // Fills the native ad layout with the ad's headline, body, button and media, then shows it.
    public static void bindAd(Activity activity, vb ad, ViewGroup container) {
        // Inflated without a parent, because the container adds it at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_view, null);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.b());
        adView.getMediaView().setMediaContent(ad.h());
        ((TextView) adView.getBodyView()).setText(ad.a());
        ((Button) adView.getCallToActionView()).setText(ad.g());
        // setNativeAd comes after every asset view is registered and filled.
        adView.setNativeAd(ad);
        // Clears any earlier ad view, so the container holds only this one.
        container.removeAllViews();
        container.addView(adView);
    }
}
