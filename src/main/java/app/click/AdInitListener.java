/*
 * Receives the ad SDK's start-up notice and ignores it. Neither the type nor the adapter status is
 * used.
 */
package app.click;

import adapters.AdapterStatusSource;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ad SDK has started: 1 Preview, 2 ACt_SPlash, 3 PCPE_Act_5, 4 Splashscreen. Each
 * screen starts its ad load without waiting for this, so nothing is left to do.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * type is not stored, so all four screens get the same empty behavior.
     */
    public AdInitListener(int type) {
    }

    @Override
    public final void onInitializationComplete(AdapterStatusSource status) {
    }
}
