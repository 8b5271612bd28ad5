/*
 * Launch screen that initializes the ads SDK, shows a spinner, records the screen size in
 * BaseApplication, and then leads to either the permission screen or the next splash screen. If
 * the "getLoadAdShared" preference is set, it requests an interstitial at once. Otherwise it flags
 * the consent info and runs a consent update task on an executor, with callbacks into this
 * activity. While visible, it keeps receiverKey registered for "ACTION_UPDATE_DATA" in the same
 * local broadcast tables that PackageStatusReceiver dispatches through: the record is added in
 * onResume and removed in onPause.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import app.listener.ItemUpdateCallback;

import F3.A_2;
import F3.B_2;
import F3.O_2;
import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation;
import F3.Y_2;
import F3.b_2;
import F3.j_2;
import F3.k_2;
import com.google.android.ump.ConsentForm;

import com.google.android.gms.ads.AdRequest;

import app.shared.BaseApplication;
import app.shared.AppEventReceiver;
import app.shared.InterstitialLoadCallback;

import X2.o;

import app.callback.DispatchWrapper;

import app.click.AdInitListener;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.shared.ProgressCallback;
import app.shared.NativeAdOrConsentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.MobileAds;
import com.velsavel.lib.album.MyApplication;

import java.util.ArrayList;

public class Splashscreen extends Activity {

    public ImageView logoImage;
    public ConsentInformation consentInfo;
    public SpinKitView spinner;
    /**
     * One receiver object is reused for every register and unregister, because onPause finds
     * records by this exact instance.
     */
    public final AppEventReceiver receiverKey = new AppEventReceiver(0);
    public static final int DEFAULT_STATE = 0;

    /**
     * Granular media permissions, checked on API 33 and above.
     */
    public final String[] mediaPermissions = {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"
    };

    /**
     * Legacy storage permissions, checked below API 33.
     */
    public final String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Requests an interstitial ad for the app_lovin_id unit, and the result goes to
     * InterstitialLoadCallback.
     */
    public final void loadBanner() {
        try {
            if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder(2);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                InterstitialAd.load(this, getString(R.string.app_lovin_id), adRequest, new InterstitialLoadCallback(this, 0));
            } else {
                // Without a network, no ad is requested and the app moves to the next screen at
                // once.
                openNextScreen();
            }

        } catch (Exception e) {
            // Any failure is rethrown unchecked, so the splash screen crashes.
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the consent form, handing progressCallback and formloadingError to the form loader. It
     * must run on the main thread.
     */
    public final void loadConsentForm() {
        ProgressCallback progressCallback = new ProgressCallback(14, this);
        NativeAdOrConsentCallback formloadingError = new NativeAdOrConsentCallback(this);
        k_2 formHolder = (k_2) ((O_2) b_2.b(this).p).get();
        Handler mainHandler = B_2.a;
        // Called off the main thread, this throws at once, before any form is read.
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Method must be call on main thread.");

        ConsentForm form = (ConsentForm) formHolder.b.get();
        // When no form is available, the failure callback receives a FormError with code 3 and
        // nothing is loaded.
        if (form == null)
            formloadingError.onConsentFormLoadFailure(new FormError("No available form can be built.", 3).a());

        else {
            F3.c_2 adLoadCallback = (F3.c_2) formHolder.a.get();
            b_2 builder = adLoadCallback.a;
            NativeAdOrConsentCallback timerCallback = (NativeAdOrConsentCallback) builder.m;
            O_2 formLoadingTimer = O_2.b(new F3.e_2(timerCallback, 1));
            NativeAdOrConsentCallback addCallback = new NativeAdOrConsentCallback(form);
            ProgressCallback progressHolder = new ProgressCallback(4);
            NativeAdOrConsentCallback builderCallback = (NativeAdOrConsentCallback) builder.m;
            O_2 scheduledExecutorService = (O_2) builder.n;
            o formLoader = new o(builderCallback, formLoadingTimer, (O_2) builder.q, (w4.d_2) builder.s, progressHolder, scheduledExecutorService, 2);
            A1.e_2 strategyHolder = new A1.e_2(formLoadingTimer, 7, formLoader);
            O_2 messageResult = O_2.b(new o(builderCallback, (O_2) builder.o, formLoadingTimer, scheduledExecutorService, addCallback, strategyHolder, 1));
            // progressHolder.target may be set only once; if it is already set, this throws
            // IllegalStateException.
            if (((O_2) progressHolder.target) != null)
                throw new IllegalStateException();

            progressHolder.target = messageResult;
            j_2 formLoadApi = (j_2) progressHolder.get();
            formLoadApi.a(progressCallback, formloadingError);
        }
    }

    /**
     * Every permission in the set for the running API level must be granted to skip the permission
     * screen. A single missing one is enough to route to Activity_permission.
     */
    public final void openNextScreen() {
        boolean isPermissionGranted = true;
        if (Build.VERSION.SDK_INT >= 33) {
            for (String permission : mediaPermissions) {
                // checkSelfPermission returns 0, PERMISSION_GRANTED, for a granted permission; any
                // other value counts as missing.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != 0) {
                    isPermissionGranted = false;
                    break;
                }
            }
        } else {
            for (String permission : storagePermissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != 0) {
                    isPermissionGranted = false;
                    break;
                }
            }
        }

        Intent intent;
        if (!isPermissionGranted) {
            intent = new Intent(this, Activity_permission.class);
        } else {
            intent = new Intent(this, ACt_SPlash.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() removes the splash, so pressing back on the next screen does not return to it.
        finish();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView, so the layout is drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);
        MobileAds.a(this, new AdInitListener(4));

        // A stored true skips the consent flow and goes straight to the ad request; the default
        // false runs the consent update instead.
        if (getSharedPreferences("LoadAdShared", MODE_PRIVATE).getBoolean("getLoadAdShared", false)) {
            loadBanner();
        } else {
            e3.e_2 adRequest = new e3.e_2(4);
            consentInfo = (ConsentInformation) ((O_2) b_2.b(this).r).get();
            ItemUpdateCallback progressHolder = new ItemUpdateCallback(17, this);
            DispatchWrapper multiMediaLoadHandler = new DispatchWrapper(13, this);
            // Flag e is set while holding consentInfo.d.
            synchronized (consentInfo.d) {
                consentInfo.e = true;
            }

            b_2 formDataBuilder = consentInfo.b;
            // The task receives this activity and both callbacks and runs on the executor held in
            // formDataBuilder.n, so onCreate does not wait for it.
            Y_2 task = new Y_2(formDataBuilder, this, adRequest, progressHolder, multiMediaLoadHandler, 0);
            ((A_2) formDataBuilder.n).execute(task);
        }
        spinner = findViewById(R.id.spin_kit);
        logoImage = findViewById(R.id.logoimage);
        // The spinner drawable is tinted white, and the logo stays hidden while loading.
        K1.f_2 drawable = new L1.b_2(6);
        drawable.e(getResources().getColor(R.color.white));
        spinner.setIndeterminateDrawable(drawable);
        spinner.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.GONE);
        getResources().getString(R.string.app_name);
        int[] values = BaseApplication.frameResIds;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // getSize reports the display size in pixels for the current rotation.
        BaseApplication.screenWidth = size.x;
        BaseApplication.screenHeight = size.y;
        float density = getResources().getDisplayMetrics().density;
    }

    // Unregisters the local update receiver
    public final void onPause() {
        f0.b_2 mBCManager = f0.b_2.a(this);
        AppEventReceiver mActivityRecevier = receiverKey;
        synchronized (mBCManager.b) {
            // Removing this receiver's entry from b yields the records to withdraw; null means it
            // was not registered, and nothing else happens.
            ArrayList filters = (ArrayList) mBCManager.b.remove(mActivityRecevier);
            if (filters != null) {
                for (int i = filters.size() - 1; i >= 0; i--) {
                    f0.a_2 record = (f0.a_2) filters.get(i);
                    // Flag d is set on each removed record and on each matching entry in the
                    // action lists below.
                    record.d = true;
                    for (int j = 0; j < record.a.countActions(); j++) {
                        String action = record.a.getAction(j);
                        ArrayList receivers = (ArrayList) mBCManager.c.get(action);
                        if (receivers != null) {
                            // The loop walks backward, so removing index k does not shift entries
                            // that have not been visited yet.
                            for (int k = receivers.size() - 1; k >= 0; k--) {
                                f0.a_2 other = (f0.a_2) receivers.get(k);
                                if (other.b == mActivityRecevier) {
                                    other.d = true;
                                    receivers.remove(k);
                                }
                            }
                            // An action left with no receivers is dropped from c, so
                            // PackageStatusReceiver then finds no entry and queues nothing.
                            if (receivers.size() <= 0) {
                                mBCManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    // Registers the local update receiver
    public final void onResume() {
        // Each call adds a new record, so this relies on onPause removing the previous one;
        // without that, the receiver would be matched once per stale record.
        f0.b_2 mBCManager = f0.b_2.a(this);
        AppEventReceiver mActivityRecevier = receiverKey;
        IntentFilter mIntentFilter = new IntentFilter("ACTION_UPDATE_DATA");
        synchronized (mBCManager.b) {
            f0.a_2 record = new f0.a_2(mIntentFilter, mActivityRecevier);
            // b maps each receiver to its records, and the list is created with capacity 1 on
            // first registration.
            ArrayList filters = (ArrayList) mBCManager.b.get(mActivityRecevier);
            if (filters == null) {
                filters = new ArrayList<>(1);
                mBCManager.b.put(mActivityRecevier, filters);
            }
            filters.add(record);
            // The record is also listed under each of the filter's actions in c, here only
            // "ACTION_UPDATE_DATA", which is where PackageStatusReceiver looks it up.
            for (int i = 0; i < mIntentFilter.countActions(); i++) {
                String action = mIntentFilter.getAction(i);
                ArrayList receivers = (ArrayList) mBCManager.c.get(action);
                if (receivers == null) {
                    receivers = new ArrayList<>(1);
                    mBCManager.c.put(action, receivers);
                }
                receivers.add(record);
            }
        }
        super.onResume();
    }

}
