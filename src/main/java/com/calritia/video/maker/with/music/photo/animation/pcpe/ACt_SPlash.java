/*
 * Runs the home menu. onCreate binds five buttons to MenuClickListener instances told apart by an
 * int code and stores the screen width in AppConstants.screenWidth. When the network is available
 * it shows the shared non-cancelable progress dialog and calls loadNativeAd; offline it collapses
 * the ad container instead. loadNativeAd builds an AdLoader with ItemUpdateCallback as the
 * native-ad handler and ViewCallback as the listener, then sends one request either through
 * AdExecutor or directly. Back opens an exit confirmation instead of leaving.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import core.AdLoadRunnable;

import app.listener.ItemUpdateCallback;

import app.gallery.AppConstants;

import listener.ViewCallback;

import com.google.android.gms.ads.AdLoader;
import ads.VideoSettings;
import ads.VideoSettingsBuilder;

import app.click.AdInitListener;

import app.shared.DialogClickListener;
import app.shared.MenuClickListener;

import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import adclient.AdRequestFactory;
import adclient.AdSettings;
import adclient.VideoOptionsData;

import adutil.AdExecutor;
import adutil.AdLogger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.q7;
import com.google.android.gms.internal.ads.r8;
import com.google.android.gms.internal.ads.u7;
import com.google.android.gms.internal.ads.vb;
import com.velsavel.lib.album.MyApplication;

public class ACt_SPlash extends Activity {

    /**
     * Static and shown as non-cancelable; the ad callbacks (ViewCallback 3, ItemUpdateCallback 15)
     * dismiss it once the native ad loads or fails.
     */
    public static ProgressDialog progressDialog;

    /**
     * Assigned by ItemUpdateCallback 15 when a native ad arrives; onDestroy releases it only when
     * non-null.
     */
    public vb nativeAd;

    public final void loadNativeAd() {
        // The ad unit id comes from the native_ad_id string resource, and the loader is built with
        // this activity as its context.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_id));

        builder.forNativeAd(
                new ItemUpdateCallback(15, this));
        VideoSettingsBuilder videoSettingsBuilder = new VideoSettingsBuilder();
        // startMuted is set on the builder before VideoSettings is created from it; the settings
        // reach the native options below wrapped in VideoOptionsData.
        videoSettingsBuilder.startMuted = true;
        VideoSettings videoSettings = new VideoSettings(videoSettingsBuilder);

        try {
            // A RemoteException here is only logged, so the loader is still built and the request
            // still sent, just without these options.
            builder.delegate.setNativeAdOptions(new r8(4, false, -1, false, 1, new VideoOptionsData(videoSettings), false, 0, 0, false, 0));
        }
        catch (RemoteException ex)
        {
            AdLogger.warn("Failed to specify native ad options", ex);
        }
        builder.withAdListener(new ViewCallback(3));

        AdLoader adLoader = builder.build();

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData request = new AdRequestData(requestBuilder);
        Context context = adLoader.context;
        u7.a(context);
        // When both flags are set, the ad is loaded on the background executor
        if ((Boolean) V7.c.p()) {
            q7 flag = u7.sb;
            if ((Boolean) AdSettings.instance.flags.get(flag)) {
                // Returns right after queuing the runnable, so the direct load below runs only
                // when either flag is false.
                AdExecutor.executor.execute(new AdLoadRunnable(adLoader, 17, request));
                return;
            }
        }
        try {
            // On the direct path a RemoteException is logged and not rethrown, so onCreate carries
            // on normally.
            adLoader.delegate.loadAd(AdRequestFactory.create(context, request));
        }
        catch (RemoteException ex)
        {
            AdLogger.error("Failed to load ad.", ex);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.qwer_aewb_asde);

        // The int code picks the action: 4 for start, and 0 to 3 for rate, share, more and
        // privacy.
        findViewById(R.id.btn_start).setOnClickListener(new MenuClickListener(this,4));

        findViewById(R.id.btn_rate).setOnClickListener(new MenuClickListener(this,0));
        findViewById(R.id.btn_share).setOnClickListener(new MenuClickListener(this,1));
        findViewById(R.id.btn_more).setOnClickListener(new MenuClickListener(this,2));
        findViewById(R.id.btn_privacy).setOnClickListener(new MenuClickListener(this,3));
        int device_width;

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width in pixels of the default display, kept in the static AppConstants.screenWidth so
        // the value outlives this activity.
        device_width = size.x;
        AppConstants.screenWidth = device_width;
        ((WindowManager) getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay();
        try {
            RelativeLayout Banner_Container = findViewById(R.id.main_native_banner_admob_Container);
            if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new AdInitListener(2));

                // The dialog is shown before loadNativeAd starts, and both back-cancel and
                // outside-touch cancel are off, so the screen stays blocked until code dismisses
                // it.
                progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                loadNativeAd();
            } else {
                // Offline, the ad container keeps its place in the layout but gets zero height.
                Banner_Container.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
            // Any failure above, including one from ad setup, is rethrown unchecked and ends
            // onCreate with a crash.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onBackPressed() {

        // super.onBackPressed is not called, so this method itself does not close the activity;
        // the Yes and No handlers, DialogClickListener codes 3 and 2, decide what follows.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialogTheme);

        builder.setTitle("Exit Application!")
                .setMessage("Are you sure you want to exit?");

        builder.setNegativeButton("No", new DialogClickListener(this,2));
        builder.setPositiveButton("Yes", new DialogClickListener(this,3));

        AlertDialog alert = builder.create();
        alert.show();


    }
    @Override
    public final void onDestroy() {
        // nativeAd stays null when the device was offline, because loadNativeAd and its native-ad
        // callback are then never set up.
        super.onDestroy();
        try {
            vb ad = nativeAd;
            if (ad != null) {
                ad.e();
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
