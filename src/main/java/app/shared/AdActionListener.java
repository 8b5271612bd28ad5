/*
 * Sends PCPE_Act_4 back once an ad is closed, through InterstitialAdManager's onAdClosed hook. The
 * type argument is not kept.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

/**
 * Action run when the ad flow of a PCPE_Act_4 button ends. Every type goes back, the same as the
 * offline path next to each call.
 */
public final class AdActionListener extends InterstitialAdManager {
    public final PCPE_Act_4 activity;

    public AdActionListener(PCPE_Act_4 activity, int type) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.onBackPressed();
    }
}
