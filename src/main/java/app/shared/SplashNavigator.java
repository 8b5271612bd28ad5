/*
 * Decides on the splash screen whether consent allows loading a banner. It reads the ready flag
 * under the consentInfo.d lock. It reads consent_status from stored preferences only when ready,
 * and treats a not-ready state as status 0.
 */
package app.shared;

import com.google.android.ump.ConsentInformation;

import android.content.SharedPreferences;

import com.calritia.video.maker.with.music.photo.animation.pcpe.Splashscreen;

public final class SplashNavigator {
    public final ProgressCallback splash;

    public SplashNavigator(ProgressCallback splash) {
        this.splash = splash;
    }

    public final void checkConsentAndProceed() {
        ProgressCallback splash = this.splash;
        ConsentInformation consentInfo = ((Splashscreen) splash.target).consentInfo;

        boolean ready;
        synchronized (consentInfo.d) {
            ready = consentInfo.e;
        }

        int consentStatus = 0;
        if (ready) {
            consentStatus = consentInfo.a.b.getInt("consent_status", 0);
        }
        // Only status 3 sets the flag and calls loadBanner. loadConsentForm runs in every case,
        // even after loadBanner.
        if (consentStatus == 3) {
            SharedPreferences prefs =
                    ((Splashscreen) splash.target).getSharedPreferences("LoadAdShared", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("getLoadAdShared", true);
            // apply() writes the flag asynchronously, so the banner load does not wait on disk.
            editor.apply();
            ((Splashscreen) splash.target).loadBanner();
        }

        ((Splashscreen) splash.target).loadConsentForm();
    }
}
