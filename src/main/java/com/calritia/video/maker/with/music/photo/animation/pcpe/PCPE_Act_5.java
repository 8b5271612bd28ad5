/*
 * Shows a finished video whose path arrives in the launching intent, plays it in MyVideoView, and
 * offers sharing to named apps or through a general chooser. Play and pause callbacks from the
 * view drive a shared Handler: progressRunnable is posted when playback starts and removed on
 * pause, on seek-bar touches and on destroy. Each post is preceded by removeCallbacks, so a second
 * copy is not queued. When the network is available, onCreate shows a blocking "Please wait..."
 * dialog and requests a native ad; otherwise the ad container is collapsed. Back and the toolbar
 * home button go through the interstitial manager instead of finishing directly.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import app.ui.support.MultiTaskRunnable;

import C.g_2;

import player.PlayPauseListener;

import listener.ViewCallback;
import listener.ExitDialogListener;
import listener.MediaScanClient;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;

import app.shared.DialogButtonListener;
import app.shared.MediaCompletionListener;
import app.shared.InterstitialAdManager;
import shared.VideoPreparedListener;

import app.click.AdInitListener;

import X2.F0_2;
import X2.G0_2;
import X2.f1_2;
import X2.j1_2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.shared.NativeAdOrConsentCallback;

import b3.j_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.r8;
import com.google.android.gms.internal.ads.u7;
import com.google.android.gms.internal.ads.vb;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.view.MyVideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class PCPE_Act_5 extends AppCompatActivity implements PlayPauseListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Interstitial ad object; it may stay null, and onDestroy calls e() on it only when it is set.
     */
    public vb interstitialAd;

    public File videoFile;
    public String videoPath;
    public MyVideoView videoView;
    public TextView durationText, elapsedText;
    public ImageView playImage;
    /**
     * Static, so this dialog reference outlives the activity instance and is shared by every
     * instance; it is created only on the network-available path of onCreate.
     */
    public static ProgressDialog progressDialog;

    /**
     * Seek target in whole seconds, expressed as milliseconds, computed when the user releases the
     * seek bar.
     */
    public int seekTargetMs;
    public String shareText;
    /**
     * Cleared when playback starts and set in onVideoPause, so true means the last reported change
     * was a pause.
     */
    public boolean pausedByUser;

    public final String promoText = "Create your own video by below app link and click app link to download app\n";

    public final Handler handler = new Handler();
    public final MultiTaskRunnable progressRunnable = new MultiTaskRunnable(18, this);

    public SeekBar seekBar;
    public Long lastPosition = 0L;

    /**
     * Builds a native-ad loader for the native_ad_unit_id_shown_ok unit, with video starting
     * muted, and sends one request. Loaded ads go to NativeAdOrConsentCallback and ad events go to
     * ViewCallback.
     */
    public final void loadAd() {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id_shown_ok));
        adLoaderBuilder.forNativeAd(new NativeAdOrConsentCallback(this));
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        optionsBuilder.startMuted = true;
        VideoOptions options = new VideoOptions(optionsBuilder);
        try {
            // A RemoteException here is only logged, so the loader is still built and the request
            // is still sent without these options.
            adLoaderBuilder.delegate.setNativeAdOptions(new r8(4, false, -1, false, 1, new f1_2(options), false, 0, 0, false, 0));
        } catch (RemoteException e3) {
            j_2.j("Failed to specify native ad options", e3);
        }
        adLoaderBuilder.withAdListener(new ViewCallback(6));
        AdLoader adLoader = adLoaderBuilder.build();
        F0_2 adRequestBuilder = new F0_2();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        G0_2 adRequest = new G0_2(adRequestBuilder);
        Context context = adLoader.context;
        u7.a(context);
        // When both flags read true, the load runs on the b3.c_2.b executor and the method returns
        // early; otherwise it falls through to a direct load on the calling thread.
        if (((Boolean) V7.c.p()).booleanValue()) {
            if (((Boolean) X2.s_2.d.c.a(u7.sb)).booleanValue()) {
                b3.c_2.b.execute(new g_2(adLoader, 17, adRequest));
                return;
            }
        }
        try {
            // Load failures are logged and swallowed, and the progress dialog shown by onCreate is
            // not dismissed here.
            adLoader.delegate.loadAd(j1_2.a(context, adRequest));
        } catch (RemoteException e4) {
            j_2.g("Failed to load ad.", e4);
        }
    }

    /**
     * Sends the video to one app chosen by package name. If that package is not installed, a
     * warning dialog naming appName is shown instead and nothing is sent.
     */
    public final void shareToApp(String packageName, String appName) {
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which is the only
            // way installed becomes false.
            getPackageManager().getPackageInfo(packageName, 1);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (!installed) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Warning");
            builder.setMessage(appName.concat(" App not found"));
            builder.setPositiveButton("OK", new DialogButtonListener(1));
            builder.create().show();
            return;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        intent.setPackage(packageName);
        // The stream is a content URI from FileProvider under the provider_auth authority.
        // videoFile must lie in a path that the provider serves, or getUriForFile throws
        // IllegalArgumentException.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getString(R.string.provider_auth), videoFile));
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Back is overridden without calling super, so the activity does not finish from here
     * directly. Instead it stores an ExitDialogListener as the pending action and asks the
     * interstitial manager to show an ad. Any exception is swallowed, and then the back press has
     * no effect.
     */
    public final void onBackPressed() {
        try {
            InterstitialAdManager.pendingAd = new ExitDialogListener(4, this);
            InterstitialAdManager.showAd(this);
        } catch (Exception e3) {
        }
    }

    /**
     * Routes clicks: Facebook, Instagram and WhatsApp go through shareToApp, moreshare opens a
     * chooser that is not tied to one package, and the three play targets toggle playback.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.facebook:
                shareToApp("com.facebook.katana", "Facebook");
                return;
            case R.id.instagram:
                shareToApp("com.instagram.android", "Instagram");
                return;
            case R.id.moreshare:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getString(R.string.provider_auth), videoFile));
                startActivity(Intent.createChooser(intent, "Share via"));
                return;
            // Both play images and the video surface share one toggle. The start branch clears
            // pausedByUser; the pause branch does not set it here.
            case R.id.play:
            case R.id.play1:
            case R.id.videoview:
                if (videoView.isPlaying()) {
                    videoView.pause();
                    return;
                } else {
                    videoView.start();
                    pausedByUser = false;
                    return;
                }
            case R.id.watsapp:
                shareToApp("com.whatsapp", "Whatsapp");

            default:
                return;
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_5);
        // The share text is the fixed promo line followed by the Play Store URL for this app's
        // package name.
        shareText = promoText + "https://play.google.com/store/apps/details?id=" + getPackageName();
        videoView = findViewById(R.id.videoview);
        elapsedText = findViewById(R.id.elapsecount);
        durationText = findViewById(R.id.totalduration);
        playImage = findViewById(R.id.play1);
        seekBar = findViewById(R.id.seekbar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The video path travels as EXTRA_TEXT. If it is absent, new File(null) throws
        // NullPointerException and onCreate fails.
        videoPath = getIntent().getStringExtra("android.intent.extra.TEXT");
        videoFile = new File(videoPath);
        videoView.setVideoPath(videoPath);
        // Let the media scanner index the saved video
        Context applicationContext = getApplicationContext();
        File file = new File(videoPath);
        // The scan client holds the absolute path and its own MediaScannerConnection, and it is
        // passed in as that connection's client; connect() starts the process asynchronously.
        MediaScanClient scanClient = new MediaScanClient(2);
        scanClient.path = file.getAbsolutePath();
        scanClient.connection = new MediaScannerConnection(applicationContext, scanClient);
        scanClient.connection.connect();
        // Play and pause events from the view come back to onVideoPlay and onVideoPause.
        videoView.setOnPlayPauseListner(this);
        videoView.setOnPreparedListener(new VideoPreparedListener(1, this));
        findViewById(R.id.play).setOnClickListener(this);
        findViewById(R.id.facebook).setOnClickListener(this);
        findViewById(R.id.watsapp).setOnClickListener(this);
        findViewById(R.id.instagram).setOnClickListener(this);
        findViewById(R.id.moreshare).setOnClickListener(this);
        videoView.setOnClickListener(this);
        playImage.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoView.setOnCompletionListener(new MediaCompletionListener(this));
        try {
            RelativeLayout relativeLayout = findViewById(R.id.frameLayout);
            // Ads are requested only when a network is available. The dialog cannot be cancelled
            // by the user, so it stays up until other code dismisses it.
            if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new AdInitListener(3));
                progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                loadAd();
                return;
            }
            // With no network, the ad container height is set to zero so that it takes no space.
            relativeLayout.getLayoutParams().height = 0;
        } catch (Exception e3) {
            // Any failure in this block, such as a null frameLayout on the offline path, is
            // rethrown unchecked and makes creation fail.
            throw new RuntimeException(e3);
        }
    }

    /**
     * Stops playback and removes pending progress updates before super.onDestroy, so the queued
     * task does not run after the activity is torn down.
     */
    public final void onDestroy() {
        videoView.stopPlayback();
        handler.removeCallbacks(progressRunnable);
        try {
            vb vbVar = interstitialAd;
            if (vbVar != null) {
                vbVar.e();
            }
        } catch (Exception e3) {
            throw new RuntimeException(e3);
        }
        super.onDestroy();
    }

    /**
     * The home button reuses the back-press path, and the method still returns the superclass
     * result afterwards.
     */
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Pauses the video whenever the activity leaves the foreground.
     */
    public final void onPause() {
        super.onPause();
        videoView.pause();
    }

    public final void onProgressChanged(SeekBar seekBar2, int i, boolean z) {
    }

    // Playback started: progress updates run and the play image fades out.
    public final void onVideoPlay() {
        // Calling removeCallbacks before post keeps a single update task queued even if play is
        // reported twice.
        pausedByUser = false;
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        // The fade runs from fully opaque to fully transparent over 500 ms.
        android.view.animation.Animation fade = new android.view.animation.AlphaAnimation(1.0f, 0.0f);
        fade.setDuration(500);
        fade.setAnimationListener(new app.shared.ProgressVisibilityListener(this, 1));
        playImage.startAnimation(fade);
    }

    // Playback paused: progress updates stop and the play image shows.
    public final void onVideoPause() {
        pausedByUser = true;
        handler.removeCallbacks(progressRunnable);
        playImage.setVisibility(View.VISIBLE);
    }

    /**
     * Progress updates stop while the user drags, so they do not move the thumb under the finger.
     */
    public final void onStartTrackingTouch(SeekBar seekBar2) {
        handler.removeCallbacks(progressRunnable);
    }

    public final void onStopTrackingTouch(SeekBar seekBar2) {
        handler.removeCallbacks(progressRunnable);
        // Example: progress 50 with a duration of 90500 ms gives 90500/1000 = 90 seconds by
        // integer division. Then 0.5 × 90 = 45, so seekTargetMs becomes 45000.
        seekTargetMs = ((int) ((((double) seekBar2.getProgress()) / 100.0d) * ((double) (videoView.getDuration() / 1000)))) * 1000;
        videoView.seekTo(seekBar2.getProgress());
        // Updates resume 100 ms later only if the video is playing; a paused video keeps the
        // update loop stopped.
        if (videoView.isPlaying()) {
            MultiTaskRunnable runnableHandler = progressRunnable;
            Handler u = this.handler;
            try {
                u.removeCallbacks(runnableHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
            u.postDelayed(runnableHandler, 100);
        }
    }
}
