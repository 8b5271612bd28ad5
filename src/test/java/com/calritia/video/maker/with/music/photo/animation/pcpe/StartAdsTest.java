/*
 * Runs the launcher twice, first with the active network marked validated and then without. Each
 * run must still reach ACt_SPlash, where showing an ad must end with the pending
 * InterstitialAdManager's onAdClosed running exactly once and the pending slot cleared. The launch
 * helper polls the paused main looper so the launcher's delayed start has time to fire.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.shared.InterstitialAdManager;

import com.velsavel.lib.album.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/** Ads never serve: the start goes on with the network reported available or not, and so does the step after an ad. */
@RunWith(RobolectricTestRunner.class)
public class StartAdsTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 20 times, advancing the main looper 500 ms each time, so a start delayed by up
     * to 10 s is caught. It returns null if nothing started, and the caller then fails on
     * getComponent.
     */
    private Intent launch() {
        Robolectric.buildActivity(Splashscreen.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    @Test
    public void startScreenReachedOnlineAndOfflineAndAdStepRunsAfterShowAd() {
        // The media permissions are granted first so the launcher takes the start-screen path
        // rather than the permission screen.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        for (boolean online : new boolean[]{true, false}) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // Each pass replaces the active network's capabilities. With the validated capability
            // present, isNetworkAvailable must return true, and with it absent it must return
            // false.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            assertEquals(online, MyApplication.isNetworkAvailable(app));
            Intent next = launch();
            assertEquals(ACt_SPlash.class.getName(), next.getComponent().getClassName());
            ACt_SPlash start = Robolectric.buildActivity(ACt_SPlash.class, next).setup().get();
            int[] ran = {0};
            // Each pass installs a fresh anonymous manager. It counts its onAdClosed calls in a
            // one-element array, because an inner class cannot assign a captured local int.
            InterstitialAdManager.pendingAd = new InterstitialAdManager() {
                public void onAdClosed() { ran[0]++; }
            };
            InterstitialAdManager.showAd(start);
            // Two seconds of looper time let any posted close step run before the count and the
            // cleared pendingAd are checked, both online and offline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(1, ran[0]);
            assertNull(InterstitialAdManager.pendingAd);
            if (online) assertFalse(InterstitialAdManager.loadingDialog.isShowing());
        }
    }
}
