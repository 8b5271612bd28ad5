/*
 * Checks how PackageStatusReceiver handles the install-referrer broadcast while a Splashscreen is
 * up. The first broadcast stores its referrer and a timestamp in the default SharedPreferences. It
 * also queues an ACTION_UPDATE_DATA entry in f0.b_2.a(app) that names the splash screen's
 * receiverKey, and the next idle drains it. A later broadcast changes neither preference. A wrong
 * action or missing extras only log under ReferrerReceiver and write nothing.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The Play Store's install-referrer broadcast: kept once, then passed on to the launcher's local receiver. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    static final String REFERRER = "com.android.vending.INSTALL_REFERRER";
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void referrerIsKeptOnceAndPassedToSplashReceiver() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Two seconds of looper time let the splash screen finish its start-up messages before any
        // broadcast.
        idle();
        // Fetched before the broadcast so its d list can be read while the entry is still queued.
        f0.b_2 local = f0.b_2.a(app);
        app.sendBroadcast(new Intent(REFERRER).putExtra("referrer", "utm_source=first"));
        // Only that one task runs, so the entry stays in d until the next idle.
        shadowOf(Looper.getMainLooper()).runOneTask(); // PackageStatusReceiver.onReceive
        long date = prefs.getLong("REFERRER_DATE", 0);
        assertTrue(date > 0);
        assertEquals("utm_source=first", prefs.getString("REFERRER_DATA", null));
        A1.h queued = (A1.h) local.d.get(0);
        assertEquals("ACTION_UPDATE_DATA", queued.a.getAction());
        boolean toSplash = false;
        // The entry's records are scanned for one whose b is the splash screen's receiverKey.
        for (Object record : queued.b) toSplash |= ((f0.a_2) record).b == splash.receiverKey;
        assertTrue(toSplash);
        idle();
        // Idling delivers the queued entry and leaves d empty.
        assertTrue(local.d.isEmpty());

        // Five more seconds pass, so a second write would have stored a later REFERRER_DATE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.sendBroadcast(new Intent(REFERRER).putExtra("referrer", "utm_source=second"));
        idle();
        assertEquals(date, prefs.getLong("REFERRER_DATE", 0));
        assertEquals("utm_source=first", prefs.getString("REFERRER_DATA", null));
    }

    @Test
    public void wrongActionOrNoExtrasChangeNothing() {
        Robolectric.buildActivity(Splashscreen.class).setup();
        idle();
        ComponentName receiver = new ComponentName(app, PackageStatusReceiver.class);
        // The explicit component still routes the wrong-action intent to PackageStatusReceiver.
        // The second broadcast has the right action but no extras.
        app.sendBroadcast(new Intent("com.android.vending.OTHER").setComponent(receiver).putExtra("referrer", "x"));
        app.sendBroadcast(new Intent(REFERRER));
        // One task per broadcast; each is expected to log its own refusal.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(f0.b_2.a(app).d.isEmpty());
        String said = "";
        // The collected messages become the assertion's failure text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReferrerReceiver")) said += item.msg + "\n";
        assertTrue(said, said.contains("Wrong action!") && said.contains("No data in intent"));
        idle();
        assertFalse(prefs.contains("REFERRER_DATE"));
        assertFalse(prefs.contains("REFERRER_DATA"));
    }
}
