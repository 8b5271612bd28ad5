/*
 * Builds one eagerly created holder of app-wide service objects, each kept in a final field that
 * the constructor assigns exactly once. Most fields get a fresh instance. The device field picks
 * its class from the running API level, billingState reuses an existing static value, and a few
 * objects get field values set right after construction. Callers reach everything through
 * INSTANCE.
 */
package app.services;

import J3.k_2;

import N2.w_2;

import O1.K_2;

import Z2.m_2;

import a3.G_2;
import a3.H_2;
import a3.J_2;
import a3.z_2;

import android.os.Build;

import com.google.android.gms.internal.ads.A1_2;
import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.c6;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.td;
import com.google.android.gms.internal.ads.wi;
import com.google.android.gms.internal.ads.yt;

public final class AppComponents {
   /**
    * Created during class initialization, so the constructor runs the first time AppComponents is
    * touched. The constructor is public, so other instances can also be created.
    */
   public static final AppComponents INSTANCE = new AppComponents();
   public final e4.e_2 eventSink;
   public final q3.i consentStore;
   public final G_2 bannerLoader;
   public final K7 adRequestFactory;
   public final td mediaCache;
   public final e4.e_2 deviceInfo;
   public final k_2 analyticsTracker;
   public final qd networkMonitor;
   public final a3.a_2 audioSettings;
   public final c6 timerCounter;
   public final x3.a_2 billingState;
   public final K_2 downloadManager;
   public final A1_2 settingsStore;
   public final C7 sessionTracker;
   public final a3.j_2 resultHolder;
   public final yt clockProvider;
   public final K7 pageLoader;
   public final L0.i prefsProvider;
   public final w_2 jobScheduler;
   public final m_2 fileStorage;
   public final q3.i imageCache;
   public final K7 textFormatter;
   public final D0.m_2 resourceLoader;
   public final wi uiThreadPoster;
   public final Yc errorLogger;
   public final z_2 layoutCalc;
   public final ce licenseChecker;
   public final K7 urlBuilder;

   public AppComponents() {
      this.eventSink = new e4.e_2();
      // Same class as imageCache but built with 21 instead of 20, so the two fields hold separate
      // objects.
      this.consentStore = new q3.i(21);
      this.bannerLoader = new G_2();
      this.adRequestFactory = new K7(25);
      this.mediaCache = new td();

      // pick the implementation that matches the running API level
      e4.e_2 device;
      // The checks run from the highest level down and the first match wins. API 29 fails the
      // first test and gets J_2, API 27 gets H_2, and anything below 26 falls back to the base
      // type. Each choice must be assignable to the declared field type.
      if (Build.VERSION.SDK_INT >= 30) {
         device = new a3.K_2();
      } else if (Build.VERSION.SDK_INT >= 28) {
         device = new J_2();
      } else if (Build.VERSION.SDK_INT >= 26) {
         device = new H_2();
      } else {
         device = new e4.e_2();
      }
      this.deviceInfo = device;

      this.analyticsTracker = new k_2(3);
      this.networkMonitor = new qd();
      this.audioSettings = new a3.a_2();
      this.audioSettings.a = false;
      this.audioSettings.b = 1.0F;

      this.timerCounter = new c6(0);
      // Not a new object: this points at the static value already held in x3.a_2.a, so it is
      // shared with any other reader of that value.
      this.billingState = x3.a_2.a;

      this.downloadManager = new K_2(1, false);
      this.downloadManager.m = 0L;

      this.settingsStore = new A1_2(29);
      this.sessionTracker = new C7();
      this.resultHolder = new a3.j_2();
      this.clockProvider = new yt(12);
      this.pageLoader = new K7(18);
      this.prefsProvider = new L0.i(8);

      this.fileStorage = new m_2();
      // All five fields are set to null or false explicitly before the constructor moves on.
      this.fileStorage.o = null;
      this.fileStorage.l = false;
      this.fileStorage.m = null;
      this.fileStorage.p = null;
      this.fileStorage.n = null;

      this.jobScheduler = new w_2();

      this.imageCache = new q3.i(20);

      this.textFormatter = new K7(9);
      this.resourceLoader = new D0.m_2();
      this.uiThreadPoster = new wi(21);
      this.errorLogger = new Yc();

      this.layoutCalc = new z_2();
      this.licenseChecker = new ce();
      this.urlBuilder = new K7(20);
   }
}
