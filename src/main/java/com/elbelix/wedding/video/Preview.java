/*
 * Plays one video in a full-screen preview screen. When the network is up, it also shows a loading
 * dialog with a native ad, and it offers a dialog listing values held by MyApplication. onCreate
 * sets up the window and dialogs, reads the video string from MyApplication.instance, then calls
 * preparePlayer. preparePlayer builds an ExoPlayerWrapper, turns that string into a single media
 * item and inserts it into the internal player's playlist directly before preparing playback.
 * onStop tears that internal player down step by step, and onRestart calls preparePlayer again, so
 * each restart gets a new player. The player, playerView and dialogs live in instance fields
 * shared by these callbacks, so preparePlayer must run after playerView is found and before any
 * call on player.
 */
package com.elbelix.wedding.video;

import events.ListenerEvent;
import events.VideoSize;

import tasks.AdLoadRunnable;
import tasks.HandlerTask;

import errors.IllegalSeekException;

import spatial.SpatializerHelper;
import spatial.SpatializerListener;
import spatial.SpatializerManager;

import playback.AudioFocusManager;
import playback.DrmConfig;
import playback.DrmConfigBuilder;
import playback.ExoPlayerBuilder;
import playback.ExoPlayerWrapper;
import playback.InternalPlayer;
import playback.LiveConfiguration;
import playback.LocalConfiguration;
import playback.MediaItemBuilder;
import playback.MediaItemContainer;
import playback.MediaItemDefaults;
import playback.MediaMetadata;
import playback.MediaSourceConfig;
import playback.MediaSourceUpdate;
import playback.PeriodHolder;
import playback.PlaybackHandler;
import playback.PlaybackInfo;
import playback.PlaylistTimeline;
import playback.ReleaseTask;
import playback.Timeline;
import playback.VersionInfo;
import playback.WindowHolder;

import bandwidth.ListenerEntry;
import bandwidth.ListenerHolder;
import bandwidth.ListenerRegistry;

import analytics.PlayerSession;

import util.HandlerWrapper;
import util.MessageBuilder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import util.Util;

import listener.ViewCallback;

import app.click.AdInitListener;
import app.click.AnimationClickListener;
import app.click.AnimationEndListener;
import app.click.NoOpListener;
import app.click.PreviewClickListener;
import app.click.ReasonCheckListener;

import app.listener.MultiHolder;

import adrequest.AdRequest;
import adrequest.AdRequestBuilder;
import adrequest.AdRequestFactory;
import adrequest.AdSettings;
import adrequest.NativeAdCallbackWrapper;

import com.google.android.gms.ads.AdLoader;
import adloader.VideoSettings;
import adloader.VideoSettingsBuilder;

import shuffle.ShuffleIndices;

import com.google.android.exoplayer2.ui.SubtitleView;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adlog.AdExecutors;
import adlog.AdLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.q7;
import com.google.android.gms.internal.ads.r8;
import com.google.android.gms.internal.ads.u7;
import com.google.android.gms.internal.ads.vb;
import com.velsavel.lib.album.MyApplication;

import appcompat.BaseActivity;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.common.collect.ImmutableList;

/**
 * Activity whose lifecycle callbacks share the fields below; the player field is replaced by every
 * preparePlayer call.
 */
public class Preview extends BaseActivity {
    /**
     * Holds the string that preparePlayer parses into videoUri; onCreate overwrites the empty
     * default with MyApplication's watermarkText before the player is built.
     */
    public String videoUrl = "";
    public String sourceTag = "Other";
    public PlayerView playerView;
    public ExoPlayerWrapper player;
    /**
     * Reassigned from videoUrl by each preparePlayer call.
     */
    public Uri videoUri;

    /**
     * Static, so one reference is shared by every Preview instance; onCreate assigns it only when
     * the network check passes, otherwise it keeps whatever value it already had.
     */
    public static ProgressDialog progressDialog;

    /**
     * Created anew by each showStatsDialog call; the text views, check boxes and close image below
     * are looked up from that dialog and stay null until it first runs.
     */
    public Dialog statsDialog;
    public TextView statValueOne, statValueTwo, statValueThree, statValueFour, statValueFive, statValueSix, dialogActionText;
    public CheckBox checkBoxOne, checkBoxTwo, checkBoxThree;
    public ImageView dialogCloseImage;

    /**
     * Assigned outside the code shown here; onDestroy acts on it only when it is non-null.
     */
    public vb adView;

    public File outputFile;
    /**
     * Builds the name from the current time with an English-locale pattern, so month abbreviations
     * do not change with the device language; two calls in the same second give the same name.
     */
    public static String generateFileName(Preview preview) {
        return "MagicVideo_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4";
    }

    /**
     * Assigned in onCreate from MyApplication.instance; showStatsDialog reads it, so that dialog
     * depends on onCreate having run.
     */
    public MyApplication appData;

    public LottieAnimationView loadingAnimation;
    public Dialog loadingDialog;
    public TextView loadingText;

    /**
     * Takes the text after the last slash of the URL path, and getPath excludes query and
     * fragment. For the path /media/clip.mp4 the result is clip.mp4. For a path ending in a slash
     * it is empty. For a path with no slash, lastIndexOf gives -1, so substring(0) returns the
     * whole path.
     */
    public static String getFileNameFromUrl(URL url) {
        String path = url.getPath();
        int lastSlash = path.lastIndexOf('/');
        return path.substring(lastSlash + 1);
    }

    /**
     * Each call builds a fresh full-screen, cancelable dialog and rebinds all the dialog fields,
     * so views of earlier dialogs are no longer referenced by this activity.
     */
    public final void showStatsDialog() {
        statsDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        statsDialog.setContentView(R.layout.dialog_stats);
        statsDialog.setCancelable(true);

        statValueOne = statsDialog.findViewById(R.id.effectName);
        statValueTwo = statsDialog.findViewById(R.id.outputName);
        statValueThree = statsDialog.findViewById(R.id.fontName);
        statValueFour = statsDialog.findViewById(R.id.outputPath);
        statValueFive = statsDialog.findViewById(R.id.musicPath);
        statValueSix = statsDialog.findViewById(R.id.musicName);
        dialogCloseImage = statsDialog.findViewById(R.id.imageClose);
        dialogActionText = statsDialog.findViewById(R.id.actionText);
        checkBoxOne = statsDialog.findViewById(R.id.checkboxOne);
        checkBoxTwo = statsDialog.findViewById(R.id.checkboxTwo);
        checkBoxThree = statsDialog.findViewById(R.id.checkboxThree);

        // String concatenation turns a null value into the text null rather than throwing, so an
        // unset MyApplication field still displays.
        statValueOne.setText("" + appData.effectName);
        statValueTwo.setText("" + appData.outputName);
        statValueThree.setText("" + appData.fontName);
        statValueFour.setText("" + appData.outputPath);
        statValueFive.setText("" + appData.musicPath);
        statValueSix.setText("" + appData.musicName);

        // The integer given to each ReasonCheckListener and PreviewClickListener tells one handler
        // instance from another. The check boxes use 0 to 2 and the dialog's two buttons use 3 and
        // 4, while onCreate uses 0, 1, 2 and 5 for its own views.
        checkBoxOne.setOnCheckedChangeListener(new ReasonCheckListener(this, 0));

        checkBoxTwo.setOnCheckedChangeListener(new ReasonCheckListener(this, 1));

        checkBoxThree.setOnCheckedChangeListener(new ReasonCheckListener(this, 2));

        dialogActionText.setOnClickListener(new PreviewClickListener(this, 3));

        dialogCloseImage.setOnClickListener(new PreviewClickListener(this, 4));

        // Shown only after every listener is attached.
        statsDialog.show();
    }

    @Override
    public final void onBackPressed() {
        try{
            startActivity(new Intent(this, GridThemeActivity.class));
            finish();
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_preview);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        try {
            // Everything in this block is best effort: a failure, such as getSupportActionBar
            // returning no bar, is swallowed and the screen keeps its default chrome.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            getSupportActionBar().hide();
        } catch (Exception unused) {
        }

        // Built here but not shown; startLoadingAnimation shows it, and it cannot be cancelled by
        // the user.
        loadingDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        loadingDialog.setContentView(R.layout.activity_status);
        loadingDialog.setCancelable(false);
        loadingAnimation = loadingDialog.findViewById(R.id.animation_view_status);
        loadingText = loadingDialog.findViewById(R.id.text_bottom_status);

        try {
            RelativeLayout adViewBody = loadingDialog.findViewById(R.id.statusAdsview);
            // With a connection, ads are initialized, a non-cancelable progress dialog is shown
            // and the native ad load starts. Without one, the ad container inside loadingDialog is
            // collapsed to zero height. Any exception is rethrown unchecked.
            boolean isIntenetAvalable = MyApplication.isNetworkAvailable(getApplicationContext());
            if (isIntenetAvalable) {
                    MobileAds.a(this, new AdInitListener(1));

                    progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);

                    // Passes loadingDialog so that the native ad handler registered in loadAd
                    // receives this dialog.
                    loadAd(loadingDialog);
            } else {
                adViewBody.getLayoutParams().height = 0;
            }
        }catch(Exception e){
            throw new RuntimeException(e);
        }

        // MyApplication.instance must already be set here.
        appData = MyApplication.instance;
        videoUrl = appData.watermarkText;

        playerView = findViewById(R.id.player_view);

        ((ImageView) findViewById(R.id.imageBack)).setOnClickListener(new PreviewClickListener(this, 5));

        Util.setupPlayerView(this);

        // Looks up the shutter view by resource name instead of a compile-time id and gives it the
        // curved background.
        View shutterView = findViewById(getResources().getIdentifier("exo_shutter", "id", getPackageName()));
        shutterView.setBackgroundResource(R.drawable.bg_white_curve_video);
        // On the first onCreate, player has not been assigned yet. preparePlayer builds it and
        // attaches it to playerView itself, and setPlayWhenReady can only follow preparePlayer for
        // the same reason.
        playerView.setPlayer(player);
        preparePlayer();

        player.setPlayWhenReady(true);

        findViewById(R.id.saveImage).setOnClickListener(new PreviewClickListener(this, 0));

            findViewById(R.id.btnShare).setOnClickListener(new PreviewClickListener(this, 1));

        ((ImageView) findViewById(R.id.imageInfo)).setOnClickListener(new PreviewClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Local copy, so the null check and the call see the same reference; exceptions are
            // rethrown unchecked.
            vb adView = this.adView;
            if (adView != null) {
                adView.e();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        // onStop has released the previous internal player, so the view is set up again and
        // preparePlayer builds a new player rather than reusing the old one.
        playerView = (PlayerView) findViewById(R.id.player_view);

        Util.setupPlayerView(this);

        View shutterView =  findViewById(getResources().getIdentifier("exo_shutter", "id", getPackageName()));
        shutterView.setBackgroundResource(R.drawable.bg_white_curve_video);
        playerView.setPlayer(player);
        preparePlayer();

        player.setPlayWhenReady(true);

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Release the player and everything it holds.
        player.waitUntilReady();
        InternalPlayer internalPlayer = player.internalPlayer;
        // The log line names the released instance by its identity hash in hex, followed by device
        // info and the registered module list; that list is read under the VersionInfo class lock.
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(internalPlayer)))
                .append(" [ExoPlayerLib/2.19.1] [").append(Util.deviceInfo).append("] [");
        HashSet registeredModules = VersionInfo.registeredModules;
        String modules;
        synchronized (VersionInfo.class) {
            modules = VersionInfo.registeredModulesString;
        }
        Log.i("ExoPlayerImpl", builder.append(modules).append("]").toString());
        internalPlayer.checkThread();
        int sdkInt = Util.sdkInt;
        // Below API 21 a session AudioTrack may be held; it is released and the field cleared, so
        // a later pass finds nothing to release.
        if (sdkInt < 21) {
            AudioTrack audioTrack = internalPlayer.sessionAudioTrack;
            if (audioTrack != null) {
                audioTrack.release();
                internalPlayer.sessionAudioTrack = null;
            }
        }
        internalPlayer.noisyManager.disable();
        AudioFocusManager focusManager = internalPlayer.audioFocusManager;
        // Player control is dropped before focus is abandoned, so the focus manager keeps no
        // reference to this player afterwards.
        focusManager.playerControl = null;
        focusManager.abandonFocus();

        PlaybackHandler playbackHandler = internalPlayer.playbackHandler;
        boolean released;
        // Under the handler's lock: if the handler is not yet released and its looper thread is
        // alive, message 7 is sent and the thread waits up to releaseTimeoutMs for ReleaseTask. A
        // handler that is already released, or a dead looper thread, counts as released.
        synchronized (playbackHandler) {
            if (!playbackHandler.released && playbackHandler.playbackLooper.getThread().isAlive()) {
                playbackHandler.handler.sendEmptyMessage(7);
                playbackHandler.waitUntil(new ReleaseTask(0, playbackHandler), playbackHandler.releaseTimeoutMs);
                released = playbackHandler.released;
            } else {
                released = true;
            }
        }
        // When the wait ended without release, listeners get event 10 first; they are released
        // only afterwards, so the event is sent while they are still registered.
        if (!released) {
            internalPlayer.listeners.sendEvent(10, new ListenerEvent(3));
        }
        internalPlayer.listeners.release();
        // A null token removes every pending callback and message on the update handler.
        internalPlayer.updateHandler.handler.removeCallbacksAndMessages(null);

        // Detach the session from the bandwidth meter.
        ListenerRegistry bandwidthMeter = internalPlayer.bandwidthMeter;
        PlayerSession session = internalPlayer.session;
        // The list is a CopyOnWriteArrayList, whose iterator walks a snapshot, so removing entries
        // inside the loop does not disturb the iteration. Each entry whose listener is this
        // session is flagged released and removed, duplicates included.
        CopyOnWriteArrayList bandwidthListeners = (CopyOnWriteArrayList) ((ListenerHolder) bandwidthMeter).dispatcher.listeners;
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) bandwidthListeners) {
            if (entry.listener == session) {
                entry.released = true;
                bandwidthListeners.remove(entry);
            }
        }

        PlaybackInfo info = internalPlayer.playbackInfo;
        // Offload sleeping is cleared first. The info then goes through withState(1) and gets its
        // loading period set to the current period, and each step replaces
        // internalPlayer.playbackInfo.
        if (info.sleepingForOffload) {
            internalPlayer.playbackInfo = info.copyWithoutOffload();
        }
        PlaybackInfo idleInfo = internalPlayer.playbackInfo.withState(1);
        internalPlayer.playbackInfo = idleInfo;
        PlaybackInfo resetInfo = idleInfo.withLoadingPeriodId(idleInfo.periodId);
        internalPlayer.playbackInfo = resetInfo;
        // Buffered position collapses to the current position and total buffered duration to zero,
        // mutating the info object just installed. Example: positionUs 5000000 with
        // bufferedPositionUs 8000000 leaves both at 5000000.
        resetInfo.bufferedPositionUs = resetInfo.positionUs;
        internalPlayer.playbackInfo.totalBufferedDurationUs = 0L;

        PlayerSession releasedSession = internalPlayer.session;
        HandlerWrapper sessionHandler = releasedSession.handler;
        // The session must already have a handler; checkNotNull throws before anything is posted
        // otherwise.
        Assertions.checkNotNull(sessionHandler);
        sessionHandler.post(new HandlerTask(2, releasedSession));

        SpatializerManager trackSelector = (SpatializerManager) internalPlayer.trackSelector;
        // Runs under the track selector's lock and only on API 32 or later, where Spatializer
        // exists. Both listener and handler must be present; after removal both are nulled, so a
        // repeated pass skips this block.
        synchronized (trackSelector.lock) {
            if (sdkInt >= 32) {
                SpatializerHelper helper = trackSelector.spatializerHelper;
                if (helper != null) {
                    SpatializerListener listener = (SpatializerListener) helper.listener;
                    if (listener != null && helper.handler != null) {
                        ((Spatializer) helper.spatializer).removeOnSpatializerStateChangedListener(listener);
                        ((Handler) helper.handler).removeCallbacksAndMessages(null);
                        helper.handler = null;
                        helper.listener = null;
                    }
                }
            }
        }
        // These references are dropped after the lock is released.
        trackSelector.invalidationListener = null;
        trackSelector.bandwidthMeter = null;

        internalPlayer.removeSurfaceCallbacks();
        // Only a surface the player owns is released here, and the field is cleared; videoSize
        // then returns to VideoSize.EMPTY.
        Surface surface = internalPlayer.ownedSurface;
        if (surface != null) {
            surface.release();
            internalPlayer.ownedSurface = null;
        }
        internalPlayer.videoSize = VideoSize.EMPTY;
    }

    /**
     * Each call creates a new ExoPlayerWrapper from a new builder and replaces player. It then
     * inserts one media item built from videoUrl into the playlist and prepares playback.
     */
    public final void preparePlayer() {
        videoUri = Uri.parse(videoUrl);

        ExoPlayerBuilder builder = new ExoPlayerBuilder(this);
        // A builder may build only once: the flag is checked and then set, so reusing this builder
        // would fail the assertion.
        Assertions.checkState(!builder.built);
        builder.built = true;
        player = new ExoPlayerWrapper(builder);

        playerView.setPlayer(player);
        // Build the media item.
        MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
        DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
        List streamKeys = Collections.emptyList();
        ImmutableList subtitles = ImmutableList.of();
        MediaItemDefaults requestMetadata = MediaItemDefaults.EMPTY;
        // A license URI is allowed only together with a scheme, and a DrmConfig is attached only
        // when a scheme is set.
        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        // The local configuration exists only for a non-null URI and carries no stream keys and no
        // subtitle configurations.
        LocalConfiguration localConfiguration = videoUri != null
                ? new LocalConfiguration(videoUri, null, drmBuilder.scheme != null ? new DrmConfig(drmBuilder) : null, null,
                streamKeys, null, subtitles, null)
                : null;
        MediaItemContainer mediaItem = new MediaItemContainer("", new MediaSourceConfig(mediaItemBuilder), localConfiguration,
                new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                -3.4028235E38F), MediaMetadata.EMPTY, requestMetadata);

        // Set the media item to be played.
        ImmutableList items = ImmutableList.of(mediaItem);
        player.waitUntilReady();
        InternalPlayer internalPlayer = player.internalPlayer;
        internalPlayer.checkThread();
        ArrayList mediaSources = new ArrayList<>();
        // Each item becomes a media source through the player's factory; here the list holds
        // exactly one item.
        for (int i = 0; i < items.size(); i++) {
            MediaItemContainer item = (MediaItemContainer) items.get(i);
            mediaSources.add(internalPlayer.mediaSourceFactory.createMediaSource(item));
        }
        internalPlayer.checkThread();
        ArrayList holders = internalPlayer.mediaSourceHolders;
        // Math.min with Integer.MAX_VALUE yields holders.size(), so the insert position is the end
        // of the list; with three holders it is 3.
        int insertIndex = Math.min(Integer.MAX_VALUE, holders.size());
        boolean empty = holders.isEmpty();
        PlaybackHandler playbackHandler = internalPlayer.playbackHandler;
        // An empty playlist takes the set-items path, which may reset the position. A non-empty
        // one takes the append path below, which keeps the current period where it can.
        if (empty) {
            // The position resets to the timeline's first window only when no masking window index
            // is pending, that is when it is -1.
            boolean resetPosition = internalPlayer.maskingWindowIndex == -1;
            internalPlayer.checkThread();
            int windowIndex = internalPlayer.currentWindowIndex(internalPlayer.playbackInfo);
            long currentPosition = internalPlayer.getCurrentPosition();
            internalPlayer.pendingOperations++;
            if (!holders.isEmpty()) {
                int size = holders.size();
                for (int i = size - 1; i >= 0; i--) {
                    holders.remove(i);
                }
                // Drop the removed entries from the shuffle order and shift the rest down.
                ShuffleIndices shuffleOrder = internalPlayer.shuffleOrder;
                int[] indices = shuffleOrder.indices;
                int[] remaining = new int[indices.length - size];
                int removed = 0;
                for (int i = 0; i < indices.length; i++) {
                    int value = indices[i];
                    if (value >= 0 && value < size) {
                        removed++;
                    } else {
                        int target = i - removed;
                        if (value >= 0) {
                            value -= size;
                        }
                        remaining[target] = value;
                    }
                }
                internalPlayer.shuffleOrder = new ShuffleIndices(remaining, new Random(shuffleOrder.random.nextLong()));
            }
            // New holders go in at index 0, and the timeline is then built from holders after
            // insertion, using the current shuffle order.
            ArrayList newHolders = internalPlayer.addMediaSourceHolders(0, mediaSources);
            PlaylistTimeline timeline = new PlaylistTimeline(holders, internalPlayer.shuffleOrder);
            boolean timelineEmpty = timeline.isEmpty();
            int windowCount = timeline.windowCount;
            if (!timelineEmpty && -1 >= windowCount) {
                throw new IllegalSeekException();
            }
            // On reset, the start window is the timeline's first window under the current shuffle
            // setting.
            if (resetPosition) {
                windowIndex = timeline.firstWindowIndex(internalPlayer.shuffleEnabled);
                currentPosition = -9223372036854775807L;
            }
            PlaybackInfo info = internalPlayer.maskTimeline(internalPlayer.playbackInfo, timeline,
                    internalPlayer.periodPositionFor(timeline, windowIndex, currentPosition));
            // State 1 is kept. Otherwise a known window index gives state 2 when it falls inside a
            // non-empty timeline and state 4 when it does not. With one item windowCount is 1, so
            // index 0 gives 2 and index 1 gives 4; index -1 leaves the masked state unchanged.
            int state = info.state;
            if (windowIndex != -1 && state != 1) {
                if (!timeline.isEmpty() && windowIndex < windowCount) {
                    state = 2;
                } else {
                    state = 4;
                }
            }
            PlaybackInfo newInfo = info.withState(state);
            long positionUs = Util.toMicros(currentPosition);
            ShuffleIndices shuffleOrder = internalPlayer.shuffleOrder;
            // Message 17 hands the new holders, shuffle order, start window and position in
            // microseconds to the playback handler; sendToTarget queues it and returns without
            // waiting.
            playbackHandler.handler.obtainMessage(17, new MediaSourceUpdate(newHolders, shuffleOrder, windowIndex, positionUs)).sendToTarget();
            // The flag argument is true only when the period uid changes and the old timeline was
            // not empty.
            internalPlayer.updatePlaybackInfo(newInfo, 0, 1,
                    !internalPlayer.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid)
                            && !internalPlayer.playbackInfo.timeline.isEmpty(),
                    4, internalPlayer.currentPositionUsFor(newInfo), -1, false);
        } else {
            PlaybackInfo info = internalPlayer.playbackInfo;
            Timeline oldTimeline = info.timeline;
            internalPlayer.pendingOperations++;
            ArrayList newHolders = internalPlayer.addMediaSourceHolders(insertIndex, mediaSources);
            PlaylistTimeline timeline = new PlaylistTimeline(holders, internalPlayer.shuffleOrder);
            int windowIndex = internalPlayer.currentWindowIndex(info);
            long contentPosition = internalPlayer.contentPositionFor(info);
            Pair pair;
            // Maps the old window and content position to a period uid in the old timeline. If
            // that period is missing from the new timeline, resolveNextPeriod picks a successor
            // using repeat mode and shuffle, and playback starts at that window's default
            // position. If there is no successor, the window becomes -1.
            if (!oldTimeline.isEmpty() && !timeline.isEmpty()) {
                long positionUs = Util.toMicros(contentPosition);
                pair = oldTimeline.periodPosition((WindowHolder) internalPlayer.window, internalPlayer.period, windowIndex, positionUs);
                Object periodUid = pair.first;
                if (timeline.indexOfPeriod(periodUid) == -1) {
                    int repeatMode = internalPlayer.repeatMode;
                    boolean shuffleEnabled = internalPlayer.shuffleEnabled;
                    Object nextUid = PlaybackHandler.resolveNextPeriod((WindowHolder) internalPlayer.window, internalPlayer.period,
                            repeatMode, shuffleEnabled, periodUid, oldTimeline, timeline);
                    if (nextUid != null) {
                        PeriodHolder period = internalPlayer.period;
                        timeline.getPeriodByUid(nextUid, period);
                        int nextWindowIndex = period.windowIndex;
                        WindowHolder window = (WindowHolder) internalPlayer.window;
                        timeline.getWindow(nextWindowIndex, window, 0L);
                        pair = internalPlayer.periodPositionFor(timeline, nextWindowIndex, Util.toMillis(window.defaultPositionUs));
                    } else {
                        pair = internalPlayer.periodPositionFor(timeline, -1, -9223372036854775807L);
                    }
                }
            } else {
                // When either timeline is empty: if the new one became empty the window becomes
                // -1, otherwise the current window and content position are kept.
                boolean becameEmpty = !oldTimeline.isEmpty() && timeline.isEmpty();
                pair = internalPlayer.periodPositionFor(timeline, becameEmpty ? -1 : windowIndex,
                        becameEmpty ? -9223372036854775807L : contentPosition);
            }
            PlaybackInfo newInfo = internalPlayer.maskTimeline(info, timeline, pair);
            ShuffleIndices shuffleOrder = internalPlayer.shuffleOrder;
            HandlerWrapper handler = playbackHandler.handler;
            MediaSourceUpdate update = new MediaSourceUpdate(newHolders, shuffleOrder, -1, -9223372036854775807L);
            MessageBuilder message = HandlerWrapper.newMessage();
            // Message 18 carries insertIndex as its first argument, along with the holders and
            // shuffle order, and its update names window -1.
            message.message = handler.handler.obtainMessage(18, insertIndex, 0, update);
            message.sendToTarget();
            internalPlayer.updatePlaybackInfo(newInfo, 0, 1, false, 5, -9223372036854775807L, -1, false);
        }

        // After the playlist change, playback is set to start when ready, seeks to the start of
        // window 0 and uses repeat mode 2, all before prepare is called.
        player.setPlayWhenReady(true);

        player.seekTo(0, 10, 0L, false);
        player.setRepeatMode(2);
        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            // Clears any cues left on the subtitle view; the view may be absent, hence the null
            // check.
            subtitleView.setCues(null);
        }
        playerView.setResizeMode(0);
        playerView.setUseController(true);
        // prepare runs only once the media item, seek and repeat settings are in place, and the
        // listener is added last.
        player.prepare();
        player.addListener(new NoOpListener());
    }

    /**
     * Builds a native ad loader whose ads go to a MultiHolder bound to statusDialog, with video
     * ads starting muted. It then loads one ad request, either on AdExecutors.background or on the
     * calling thread.
     */
    public final void loadAd(Dialog statusDialog) {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(Preview.this, Preview.this.getResources().getString(R.string.admob_native_id));
        adLoaderBuilder.forNativeAd(new MultiHolder(Preview.this, statusDialog, 23, false));
        VideoSettingsBuilder videoSettingsBuilder = new VideoSettingsBuilder();
        videoSettingsBuilder.startMuted = true;
        VideoSettings videoSettings = new VideoSettings(videoSettingsBuilder);
        try {
            // A RemoteException here is only logged as a warning; the loader is still built and
            // the load proceeds.
            adLoaderBuilder.delegate.setNativeAdOptions(new r8(4, false, -1, false, 1, new NativeAdCallbackWrapper(videoSettings), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to specify native ad options", e);
        }
        adLoaderBuilder.withAdListener(new ViewCallback(2));
        AdLoader adLoader = adLoaderBuilder.build();

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adRequestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        // The request is built only after the test device entry is added to its builder.
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        Context context = adLoader.context;
        u7.a(context);
        // Load in the background when the ad flags ask for it.
        if ((Boolean) V7.c.p()) {
            // Only when both flags are true does the load go to the background executor and the
            // method return early; otherwise it falls through to the direct load.
            q7 flag = u7.sb;
            if ((Boolean) AdSettings.instance.flags.get(flag)) {
                AdExecutors.background.execute(new AdLoadRunnable(adLoader, 17, adRequest));
                return;
            }
        }
        try {
            // Direct load on the calling thread; a RemoteException is logged as an error and not
            // rethrown.
            adLoader.delegate.loadAd(AdRequestFactory.create(context, adRequest));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load ad.", e);
        }
    }

    /**
     * Needs loadingDialog and loadingAnimation from onCreate. Sets the animation to loop without
     * end, registers a composition listener before playback starts and an end listener after it,
     * then shows the dialog.
     */
    public final void startLoadingAnimation() {
        loadingAnimation.enableMergePathsForKitKatAndAbove(true);
        loadingAnimation.setAnimation(R.raw.abstract_waves);
        loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimation.addLottieOnCompositionLoadedListener(new AnimationClickListener(this, 2));

        loadingAnimation.playAnimation();

        loadingAnimation.addAnimatorListener(new AnimationEndListener(2));

        loadingDialog.show();
    }
}
