/*
 * Runs a slideshow preview screen: it starts ImageCreatorService to produce frames into the shared
 * app.pendingImages list, and updateProgress shows them one at a time through Glide while a
 * MediaPlayer plays the chosen soundtrack. The seek bar counts 30 steps per gap between images,
 * and its secondary progress marks how many frames exist so far. Times shown are steps / 30 ×
 * speed seconds. Buttons open image selection, image editing or the editor screen, and
 * onActivityResult restarts the service, the PlaybackController and the time labels for the new
 * selection. State is shared through MyApplication.instance and static flags such as
 * MyApplication.busy and ImageCreatorService.isFinished. The next menu action writes an ffmpeg
 * concat list that repeats the soundtrack until it covers the video, then merges it into one mp3.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import com.bumptech.glide.signature.ObjectKey;

import app.adapter.FrameAdapter;
import app.adapter.MainAdapter;

import app.ui.support.MultiTaskRunnable;

import app.model.AudioSource;
import app.model.PhotoItem;

import player.PlaybackController;

import app.callback.DispatchWrapper;

import app.theme.ThemeInfo;

import app.click.AnimationClickListener;
import app.click.AnimationEndListener;

import app.storage.FileStorage;

import app.shared.ActivityHolder;
import app.shared.AdActionListener;
import app.shared.BackgroundTask;
import app.shared.BitmapLoadTarget;
import app.shared.DialogAction;
import app.shared.EditorLayoutListener;
import app.shared.InterstitialAdManager;
import app.shared.SpeedAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.ImageCreatorService;

import app.shared.ProgressCallback;

import ffmpeg.FfmpegRunner;

import i0.CommandBuilder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Registered in onCreate as the click listener for six buttons and as the seek bar's listener, so
 * every UI callback below arrives here on the main thread.
 */
public class PCPE_Act_4 extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Used both as the playback frame to rewind to after a 101 result and as the position of the
     * selected item whose image fills the background.
     */
    public static final int DEFAULT_INDEX = 0;
    public MyApplication app;
    public BottomSheetBehavior bottomSheet;
    public MainAdapter effectAdapter;
    public RecyclerView effectList;
    public FrameAdapter styleAdapter;
    public RecyclerView stickerList;
    public RecyclerView thumbList, themeList;
    public RequestManager imageLoader;
    /**
     * Points at app.selectedItems and is reassigned after each result; its size minus one, times
     * 30, sets the seek bar range.
     */
    public ArrayList selectedImages;
    public View controlPanel;
    public ImageView backgroundImage;
    public LinearLayout bottomPanel;
    public TextView totalTimeView, currentTimeView;
    public LayoutInflater inflater;
    public SeekBar seekBar;
    /**
     * ItemTouchHelper callback that onCreate attaches to thumbList.
     */
    public final EditorLayoutListener scrollListener = new EditorLayoutListener(this, 1);
    public int screenWidth;
    /**
     * Preview layer height, derived from the screen width in a 720:480 ratio.
     */
    public int previewHeight;
    public MainAdapter musicAdapter;
    public final Float[] speedOptions = {
            1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 3.5f, 4.0f};
    /**
     * Built during activity construction, so it is tied to the main looper; resetPreview removes
     * any queued runs of playbackController from it.
     */
    public final Handler handler = new Handler();
    public MediaPlayer mediaPlayer;
    /**
     * Frame counter on the seek bar's scale of 30 per image gap. updateProgress advances it, and
     * onProgressChanged overwrites it with the bar's value.
     */
    public int playbackIndex = 0;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. While it is set,
     * updateProgress leaves the bar alone and onProgressChanged clamps the position and seeks the
     * audio.
     */
    public boolean isSeeking = false;
    /**
     * Copy of the selection taken just before ImageSelectionActivity opens; the 102 result
     * compares the new selection against it.
     */
    public final ArrayList originalImages = new ArrayList();
    public final PlaybackController playbackController = new PlaybackController(this);
    public ImageView previewImage;
    public View previewContainer;
    public Dialog loadingDialog;
    public LottieAnimationView loadingAnimation;
    /**
     * Seconds per image. onCreate replaces it with app.scale, so 2.0 applies only before that
     * point.
     */
    public float speed = 2.0f;
    /**
     * Video length in seconds, set by the next action as scale × image count − 1. For example, 2.0
     * × 10 − 1 = 19.
     */
    public float totalDuration;
    public TextView loadingText;
    /**
     * Concat list for ffmpeg, rebuilt in the temp directory on each next action.
     */
    public File audioListFile;
    /**
     * Merged soundtrack output, deleted before each rebuild.
     */
    public File audioMp3File;

    /**
     * Draws one frame per call and advances the counter. The method is synchronized on the
     * activity, so two callers never advance playbackIndex at once. When the counter reaches the
     * bar's max, it wraps to 0 and restarts the controller instead of drawing.
     */
    public final synchronized void updateProgress() {
        try {
            if (this.playbackIndex >= this.seekBar.getMax()) {
                this.playbackIndex = 0;
                this.playbackController.restart();
                return;
            }
            // The first call past frame 0 hides the control panel and starts the soundtrack if it
            // is idle, so the audio begins together with visible playback.
            if (this.playbackIndex > 0 && this.controlPanel.getVisibility() == View.VISIBLE) {
                this.controlPanel.setVisibility(View.GONE);
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    this.mediaPlayer.start();
                }
            }
            // The secondary progress holds the count of produced frames. A frame is drawn only
            // while the bar is behind that count, so playback stalls rather than ask for a frame
            // that doesn't exist yet.
            this.seekBar.setSecondaryProgress(this.app.pendingImages.size());
            if (this.seekBar.getProgress() < this.seekBar.getSecondaryProgress()) {
                // Keeps the index inside the produced list: index 12 with 10 frames becomes 2. An
                // empty list cannot reach here, because then the secondary progress is 0 and
                // progress < 0 is false.
                this.playbackIndex %= this.app.pendingImages.size();
                RequestManager requestManager = this.imageLoader;

                // Load the current frame as a bitmap; the timestamp signature avoids stale cached copies
                RequestBuilder d = requestManager.asBitmap().load((String) this.app.pendingImages.get(this.playbackIndex)).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // BitmapLoadTarget receives the decoded bitmap and does the drawing.
                d.into(new BitmapLoadTarget(this));
                int i2 = this.playbackIndex + 1;
                this.playbackIndex = i2;
                SeekBar seekBar = this.seekBar;
                // While the user drags, only the counter moves and the bar follows the finger.
                if (!this.isSeeking) {
                    seekBar.setProgress(i2);
                }
                TextView textView = this.currentTimeView;
                Object[] objArr = new Object[2];
                // Elapsed seconds = frames / 30 × speed. For example, 45 frames at 2.0 gives 3 s,
                // shown as 00:03.
                int max = (int) (((float) this.playbackIndex) / 30.0f * this.speed);
                objArr[0] = Integer.valueOf(max / 60);
                objArr[1] = Integer.valueOf(max % 60);
                textView.setText(String.format("%02d:%02d", objArr));
                TextView textView2 = this.totalTimeView;
                Object[] objArr2 = new Object[2];
                // Total seconds = (images − 1) × speed, recomputed on every frame from the current
                // speed. For example, 10 images at 2.0 gives 18 s, shown as 00:18.
                int floor = (int) (((float) (this.selectedImages.size() - 1)) * this.speed);
                objArr2[0] = Integer.valueOf(floor / 60);
                objArr2[1] = Integer.valueOf(floor % 60);
                textView2.setText(String.format("%02d:%02d", objArr2));
            }

        } catch (Exception e) {
            // Any exception is swallowed, so that frame is skipped, and a fresh Glide request
            // manager serves the next call.
            this.imageLoader = Glide.with(this);
        }
    }

    /**
     * Pauses the soundtrack before leaving. onActivityResult's case 101 builds a new MediaPlayer
     * when this screen returns RESULT_OK.
     */
    public final void openEditorActivity() {
        pauseAudio();
        startActivityForResult(new Intent(this, PCPE_Act_3.class), 101);
    }

    /**
     * Shown from onBackPressed when the bottom panel is visible. DialogAction variants 0 and 1
     * handle the two buttons.
     */
    public final void showNotReadyDialog() {
        AlertDialog.Builder d = new AlertDialog.Builder(this, R.style.AppAlertDialogTheme);

        d.setTitle(R.string.app_name);
        d.setMessage("Are you sure? \nYour video is not prepared yet!");
        DialogAction dialogAction = new DialogAction(this, 0);
        d.setPositiveButton("Stay Here", dialogAction);
        DialogAction dialogAction2 = new DialogAction(this, 1);
        d.setNegativeButton("Go Back", dialogAction2);
        d.create().show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Cleared on every return, whatever the request or result, so the loading state set by the
        // launching click never outlives the child screen.
        this.app.loadingImages = false;
        // Only RESULT_OK (-1) enters the switch. Other results change nothing but the
        // loadingImages flag.
        if (i2 == -1) {
            switch (i) {
                // Editor screen came back: mark cropping, rewind to the first frame and rebuild
                // the MediaPlayer from app.listener. An IOException from preparing the audio is
                // rethrown unchecked.
                case 101:
                    pauseAudio();
                    this.app.cropping = true;
                    this.playbackIndex = DEFAULT_INDEX;
                    try {
                        startAudioPlayback();
                        return;
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                // Image selection came back. The labelled block checks whether the old selection
                // is an in-order prefix of the new one, that is, images were only appended.
                case 102:
                    checkSelection:
                    {
                        // A longer old list fails the size check and drops to busy = true below.
                        // Example: old [a,b] with new [a,b,c] passes; new [b,a,c] breaks out at
                        // index 0.
                        if (this.originalImages.size() <= this.app.selectedItems.size()) {
                            for (int i3 = 0; i3 < this.originalImages.size(); i3++) {
                                if (!((PhotoItem) this.originalImages.get(i3)).path.equals(((PhotoItem) this.app.selectedItems.get(i3)).path)) {
                                    MyApplication.busy = true;
                                    break checkSelection;
                                }
                            }
                            // When images were only appended, generation restarts from scratch
                            // only if the service has finished; a running service is left alone.
                            if (ImageCreatorService.isFinished) {

                                MyApplication.busy = false;
                                this.app.pendingImages.clear();
                                this.app.minCount = Integer.MAX_VALUE;
                                Intent intent2 = new Intent(getApplicationContext(), ImageCreatorService.class);
                                intent2.putExtra("selected_theme", this.app.getCurrentTheme());
                                startService(intent2);

                                this.playbackIndex = 0;
                                this.seekBar.setProgress(0);
                            }
                            TextView textView = this.totalTimeView;
                            Object[] objArr = new Object[2];
                            int floor2 = (int) (((float) (this.selectedImages.size() - 1)) * this.speed);
                            this.selectedImages = this.app.selectedItems;
                            this.seekBar.setMax((this.selectedImages.size() - 1) * 30);
                            objArr[0] = Integer.valueOf(floor2 / 60);
                            objArr[1] = Integer.valueOf(floor2 % 60);
                            textView.setText(String.format("%02d:%02d", objArr));
                            return;
                        }
                        // Reached when the old selection was longer than the new one, with the
                        // same effect as a mismatched path.
                        MyApplication.busy = true;
                    }
                    // Any change other than appending stops frame generation and restarts the
                    // controller. MultiTaskRunnable variant 16 is then posted one second later on
                    // the seek bar's queue.
                    stopService(new Intent(getApplicationContext(), ImageCreatorService.class));

                    try {

                        this.playbackController.restart();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }

                    this.seekBar.postDelayed(new MultiTaskRunnable(16, this), 1000);

                    TextView textView = this.totalTimeView;
                    Object[] objArr = new Object[2];
                    int floor2 = (int) (((float) (this.selectedImages.size() - 1)) * this.speed);
                    this.selectedImages = this.app.selectedItems;
                    this.seekBar.setMax((this.selectedImages.size() - 1) * 30);
                    objArr[0] = Integer.valueOf(floor2 / 60);
                    objArr[1] = Integer.valueOf(floor2 % 60);
                    textView.setText(String.format("%02d:%02d", objArr));
                    return;
                // Edit screen came back. Generation restarts if the service has finished or isn't
                // running, then the bar, counter and total label are rebuilt from the current
                // selection.
                case 103:
                    try {
                        this.playbackController.restart();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    if (ImageCreatorService.isFinished || !MyApplication.isServiceRunning(this.app, ImageCreatorService.class)) {
                        MyApplication.busy = false;
                        this.app.pendingImages.clear();
                        this.app.minCount = Integer.MAX_VALUE;
                        Intent intent2 = new Intent(getApplicationContext(), ImageCreatorService.class);
                        intent2.putExtra("selected_theme", this.app.getCurrentTheme());
                        startService(intent2);
                    }
                    this.playbackIndex = 0;
                    this.seekBar.setProgress(0);
                    TextView textView3 = this.totalTimeView;
                    Object[] objArr3 = new Object[2];
                    this.selectedImages = this.app.selectedItems;
                    int floor3 = (int) (((float) (this.selectedImages.size() - 1)) * this.speed);
                    this.seekBar.setMax((this.app.selectedItems.size() - 1) * 30);
                    objArr3[0] = Integer.valueOf(floor3 / 60);
                    objArr3[1] = Integer.valueOf(floor3 % 60);
                    textView3.setText(String.format("%02d:%02d", objArr3));
                    return;
            }
        }
    }

    /**
     * Back works in three stages: an expanded bottom sheet is hidden first; otherwise a visible
     * bottom panel asks for confirmation; otherwise the panel is shown again. Exceptions are
     * ignored.
     */
    @Override
    public final void onBackPressed() {
        try {
            BottomSheetBehavior bottomSheetBehavior = this.bottomSheet;
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else if (this.bottomPanel.getVisibility() == View.VISIBLE) {
                showNotReadyDialog();
            } else {
                this.bottomPanel.setVisibility(View.VISIBLE);
                this.app.loadingImages = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, and each try block performs one button's action. When a block
        // throws, its catch runs the next button's action in the order add images, edit images,
        // add music, duration, ad action.
        int id = view.getId();
        if (id == R.id.btn_play_pause) {
            try {
                PlaybackController playbackController2 = this.playbackController;
                // Toggles on the controller's own playing flag, not on the MediaPlayer's state.
                if (!playbackController2.playing) {
                    playbackController2.play();
                    return;
                } else {
                    playbackController2.pause();
                    return;
                }
            } catch (Exception e) {
                try {
                    this.controlPanel.setVisibility(View.GONE);
                    MyApplication.busy = true;
                    this.app.loadingImages = true;
                    this.originalImages.clear();
                    this.originalImages.addAll(this.selectedImages);
                    Intent intent = new Intent(this, ImageSelectionActivity.class);
                    // 4194304 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing
                    // selection screen forward instead of stacking a new one.
                    intent.setFlags(4194304);
                    intent.putExtra("extra_from_preview", true);
                    startActivityForResult(intent, 102);
                    return;
                } catch (Exception e2) {
                    try {
                        this.controlPanel.setVisibility(View.GONE);
                        this.app.loadingImages = true;
                        this.playbackController.pause();
                        startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("extra_from_preview", true), 103);
                        return;
                    } catch (Exception e3) {
                        try {
                            this.controlPanel.setVisibility(View.GONE);
                            openEditorActivity();
                            return;
                        } catch (Exception e4) {
                            try {
                                this.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                                return;
                            } catch (Exception e5) {
                                try {
                                    if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                                        InterstitialAdManager.pendingAd = new AdActionListener(this, 0);
                                        InterstitialAdManager.showAd(this);
                                    } else {
                                        onBackPressed();
                                    }
                                    return;
                                } catch (Exception e6) {
                                    throw new RuntimeException(e6);
                                }
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.btn_add_images) {
            // Copies the current selection before opening the picker, because the 102 result
            // compares against that copy. busy and loadingImages are set before launch.
            try {
                this.controlPanel.setVisibility(View.GONE);
                MyApplication.busy = true;
                this.app.loadingImages = true;
                this.originalImages.clear();
                this.originalImages.addAll(this.selectedImages);
                Intent intent2 = new Intent(this, ImageSelectionActivity.class);
                intent2.setFlags(4194304);
                intent2.putExtra("extra_from_preview", true);
                startActivityForResult(intent2, 102);
                return;
            } catch (Exception e7) {
                try {
                    this.controlPanel.setVisibility(View.GONE);
                    this.app.loadingImages = true;
                    this.playbackController.pause();
                    startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("extra_from_preview", true), 103);
                    return;
                } catch (Exception e8) {
                    try {
                        this.controlPanel.setVisibility(View.GONE);
                        openEditorActivity();
                        return;
                    } catch (Exception e9) {
                        try {
                            this.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                            return;
                        } catch (Exception e10) {
                            try {
                                if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                                    InterstitialAdManager.pendingAd = new AdActionListener(this, 1);
                                    InterstitialAdManager.showAd(this);
                                } else {
                                    onBackPressed();
                                }
                                return;
                            } catch (Exception e11) {
                                throw new RuntimeException(e11);
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.btn_edit_images) {
            // Frame playback is paused before the edit screen opens; the 103 result restarts the
            // controller.
            try {
                this.controlPanel.setVisibility(View.GONE);
                this.app.loadingImages = true;
                this.playbackController.pause();
                startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("extra_from_preview", true), 103);
                return;
            } catch (Exception e12) {
                try {
                    this.controlPanel.setVisibility(View.GONE);
                    openEditorActivity();
                    return;
                } catch (Exception e13) {
                    try {
                        this.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        return;
                    } catch (Exception e14) {
                        try {
                            if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                                InterstitialAdManager.pendingAd = new AdActionListener(this, 2);
                                InterstitialAdManager.showAd(this);
                            } else {
                                onBackPressed();
                            }
                            return;
                        } catch (Exception e15) {
                            throw new RuntimeException(e15);
                        }
                    }
                }
            }
        } else if (id == R.id.btn_add_music) {
            // Hides the controls and opens the editor screen through openEditorActivity, which
            // also pauses the soundtrack.
            try {
                this.controlPanel.setVisibility(View.GONE);
                openEditorActivity();
                return;
            } catch (Exception e16) {
                try {
                    this.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                } catch (Exception e17) {
                    try {
                        if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                            InterstitialAdManager.pendingAd = new AdActionListener(this, 3);
                            InterstitialAdManager.showAd(this);
                        } else {
                            onBackPressed();
                        }
                        return;
                    } catch (Exception e18) {
                        throw new RuntimeException(e18);
                    }
                }
            }
        } else if (id == R.id.btn_duration) {
            // Opens the bottom sheet, which starts hidden and which onBackPressed hides again.
            try {
                this.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            } catch (Exception e19) {
                try {
                    if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                        InterstitialAdManager.pendingAd = new AdActionListener(this, 4);
                        InterstitialAdManager.showAd(this);
                    } else {
                        onBackPressed();
                    }
                } catch (Exception e20) {
                    throw new RuntimeException(e20);
                }
            }


        } else if (id == R.id.btn_ad_action) {
            // With a network connection, AdActionListener variant 5 is stored as the pending
            // action and the interstitial is shown. Offline, the button behaves like Back.
            try {
                if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                    InterstitialAdManager.pendingAd = new AdActionListener(this, 5);

                    InterstitialAdManager.showAd(this);
                } else {
                    onBackPressed();
                }
            } catch (Exception e21) {
                throw new RuntimeException(e21);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Old frames and the busy flag are cleared, and frame generation is started, before
        // super.onCreate and before any view exists. The service therefore always starts against
        // an empty pendingImages list.
        this.app = MyApplication.instance;
        this.app.pendingImages.clear();
        MyApplication.busy = false;
        Intent intent = new Intent(getApplicationContext(), ImageCreatorService.class);
        intent.putExtra("selected_theme", this.app.getCurrentTheme());
        startService(intent);
        super.onCreate(bundle);
        setContentView(R.layout.activity_slideshow_preview);
        loadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        loadingDialog.requestWindowFeature(1);
        loadingDialog.setContentView(R.layout.custom_dialog_progress);
        loadingDialog.setCancelable(false);
        loadingAnimation = (LottieAnimationView) loadingDialog.findViewById(R.id.animation_view);
        loadingText = (TextView) loadingDialog.findViewById(R.id.loading_text);
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display lit
        // during the preview.
        getWindow().addFlags(128);
        this.controlPanel = findViewById(R.id.preview_control_panel);
        this.previewImage = (ImageView) findViewById(R.id.preview_image);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.totalTimeView = (TextView) findViewById(R.id.total_time);
        this.currentTimeView = (TextView) findViewById(R.id.current_time);
        this.bottomPanel = (LinearLayout) findViewById(R.id.bottom_panel);
        this.previewContainer = findViewById(R.id.preview_container);
        this.backgroundImage = (ImageView) findViewById(R.id.background_image);
        this.thumbList = (RecyclerView) findViewById(R.id.recycler_thumbs);
        this.stickerList = (RecyclerView) findViewById(R.id.recycler_themes);
        this.effectList = (RecyclerView) findViewById(R.id.recycler_frames);
        this.themeList = (RecyclerView) findViewById(R.id.recycler_speed);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Seconds per image come from shared app state, and every time label below uses this
        // value.
        this.speed = this.app.scale;
        this.inflater = LayoutInflater.from(this);
        this.imageLoader = Glide.with(this);
        this.app = MyApplication.instance;
        this.selectedImages = this.app.selectedItems;
        // The bar gets 30 steps per gap between images: 10 images give 270, and a single image
        // gives 0. The selection must hold at least one item because of get(DEFAULT_INDEX) further
        // down.
        this.seekBar.setMax((this.selectedImages.size() - 1) * 30);
        TextView textView = this.totalTimeView;
        Object[] objArr = new Object[2];
        int floor = (int) (((float) (this.selectedImages.size() - 1)) * this.speed);
        objArr[0] = Integer.valueOf(floor / 60);
        objArr[1] = Integer.valueOf(floor % 60);
        textView.setText(String.format("%02d:%02d", objArr));
        // MainAdapter variant 2, filled with every ThemeInfo value and shown in stickerList.
        MainAdapter mainAdapter = new MainAdapter(2);
        mainAdapter.app = MyApplication.instance;
        mainAdapter.glide = this;
        mainAdapter.dataList = new ArrayList(Arrays.asList(ThemeInfo.values()));
        mainAdapter.inflater = LayoutInflater.from(this);
        this.musicAdapter = mainAdapter;
        // Orientation 0 is horizontal for both managers, and the grid has one span, so both lists
        // scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, 0, false);
        this.stickerList.setLayoutManager(gridLayoutManager);
        this.stickerList.setItemAnimator(new DefaultItemAnimator());
        this.stickerList.setAdapter(this.musicAdapter);
        this.effectAdapter = new MainAdapter(this);
        this.thumbList.setLayoutManager(linearLayoutManager);
        this.thumbList.setItemAnimator(new DefaultItemAnimator());
        this.thumbList.setAdapter(this.effectAdapter);
        // Drag and swipe on thumbnails go through scrollListener.
        new ItemTouchHelper(this.scrollListener).attachToRecyclerView(this.thumbList);
        this.themeList.setHasFixedSize(true);
        // Orientation 1 makes the speed list scroll vertically.
        this.themeList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.themeList.setAdapter(new SpeedAdapter(this));
        FrameAdapter frameAdapter = new FrameAdapter();
        // Frame choices. The first entry is -1 rather than a drawable, and selectedIndex 0 starts
        // on it.
        frameAdapter.frameIds = new int[]{-1, R.drawable.video_frame_1, R.drawable.video_frame_2, R.drawable.video_frame_3, R.drawable.video_frame_4, R.drawable.video_frame_5, R.drawable.video_frame_6, R.drawable.video_frame_7, R.drawable.video_frame_8, R.drawable.video_frame_9, R.drawable.video_frame_10};
        frameAdapter.selectedIndex = 0;
        frameAdapter.activity = this;
        frameAdapter.app = MyApplication.instance;
        frameAdapter.inflater = LayoutInflater.from(this);
        Glide.with(this);
        this.styleAdapter = frameAdapter;
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 1, 0, false);
        this.effectList.setLayoutManager(gridLayoutManager2);
        this.effectList.setItemAnimator(new DefaultItemAnimator());
        this.effectList.setAdapter(this.styleAdapter);
        // The first selected image fills the background.
        RequestBuilder m = this.imageLoader.load(((PhotoItem) this.app.selectedItems.get(DEFAULT_INDEX)).path);
        m.into(this.backgroundImage);
        View findViewById = findViewById(R.id.bottom_sheet);
        ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
        // The bottom sheet view must sit in a CoordinatorLayout with a BottomSheetBehavior.
        // Otherwise onCreate throws, and no button or seek bar listener is ever attached.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                this.bottomSheet = (BottomSheetBehavior) behavior;
                ActivityHolder activityHolder = new ActivityHolder(this);
                // Replaces every registered callback with this one
                this.bottomSheet.setBottomSheetCallback(activityHolder);
                // With cropping already set, play starts at once; otherwise BackgroundTask variant
                // 1 is started first. play is called again on the next line in both cases.
                if (this.app.cropping) {
                    this.playbackController.play();
                } else {

                    new BackgroundTask(this, 1).start();
                }
                this.playbackController.play();
                findViewById(R.id.btn_add_images).setOnClickListener(this);
                findViewById(R.id.btn_play_pause).setOnClickListener(this);
                this.seekBar.setOnSeekBarChangeListener(this);
                findViewById(R.id.btn_add_music).setOnClickListener(this);
                findViewById(R.id.btn_duration).setOnClickListener(this);
                findViewById(R.id.btn_ad_action).setOnClickListener(this);
                findViewById(R.id.btn_edit_images).setOnClickListener(this);
                // effectAdapter's data is replaced by ProgressCallback variant 13.
                this.effectAdapter.dataList = new ProgressCallback(13, this);
                BottomSheetBehavior bottomSheetBehavior = this.bottomSheet;
                if (bottomSheetBehavior != null) {
                    // Starts hidden; the duration button expands it.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                this.screenWidth = displayMetrics.widthPixels;
                RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.previewLayer);
                // Height = width × 480 / 720 with integer division. For example, 1080 px wide
                // gives 720 px high.
                this.previewHeight = (this.screenWidth * 480) / 720;
                relativeLayout.getLayoutParams().height = this.previewHeight;
                relativeLayout.getLayoutParams().width = this.screenWidth;
            } else {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
        } else {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_menu, menu);
        // crop_menu also serves other screens, so the reorder item is removed here.
        menu.removeItem(R.id.action_changeOrder);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // 16908332 is android.R.id.home, the toolbar's up arrow, which acts like Back.
        if (itemId == 16908332) {
            onBackPressed();
        } else if (itemId == R.id.action_next) {

            // Frame playback is paused, and a looping loading animation is shown, before the
            // soundtrack is built.
            this.playbackController.pause();
            this.loadingAnimation.enableMergePathsForKitKatAndAbove(true);
            this.loadingAnimation.setAnimation(R.raw.abstract_waves);
            // A repeat count of -1 loops forever, so the animation runs until the dialog is
            // dismissed elsewhere.
            this.loadingAnimation.setRepeatCount(-1);
            this.loadingAnimation.addLottieOnCompositionLoadedListener(new AnimationClickListener(this, 3));
            this.loadingAnimation.playAnimation();
            LottieAnimationView lottieAnimationView = this.loadingAnimation;
            AnimationEndListener animationEndListener = new AnimationEndListener(3);
            lottieAnimationView.addAnimatorListener(animationEndListener);

            this.loadingDialog.show();
            System.currentTimeMillis();
            MyApplication myApplication = this.app;
            this.totalDuration = (myApplication.scale * ((float) myApplication.selectedItems.size())) - 1.0f;
            this.audioListFile = new File(FileStorage.getTempDir(this), "audio.txt");
            this.audioMp3File = new File(new File(FileStorage.getAudioDir(this)), "audio.mp3");
            // Both old outputs are deleted first because the list is written in append mode below;
            // leftover lines would lengthen the merged track.
            this.audioMp3File.delete();
            this.audioListFile.delete();
            // Repeat the audio track in the concat list until it covers the whole video
            int i2 = 0;
            while (true) {
                String audioPath = this.app.listener.path;
                // Single quotes must be escaped inside ffmpeg's quoted concat entries
                String k = CommandBuilder.concat("file '", audioPath == null ? null : audioPath.replace("'", "'\\''"), "'");
                // The temp directory is recreated on each pass if missing, and the list file is
                // opened in append mode, so each pass adds exactly one line.
                if (!FileStorage.getTempDir(this).exists()) {
                    FileStorage.getTempDir(this).mkdirs();
                }
                File file = new File(FileStorage.getTempDir(this), "audio.txt");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
                    bufferedWriter.append(k);
                    bufferedWriter.newLine();
                    bufferedWriter.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                StringBuilder sb = new StringBuilder(String.valueOf(i2));
                sb.append(" is D  ");
                sb.append(this.totalDuration * 1000.0f);
                sb.append("___");
                sb.append(this.app.listener.duration * ((long) i2));
                Log.e("audio", sb.toString());
                if (this.totalDuration * 1000.0f <= this.app.listener.duration * ((long) i2)) {
                    this.audioListFile.getAbsolutePath();
                    this.audioMp3File.getAbsolutePath();
                    // -f concat reads the list file, -safe 0 allows absolute paths in it, and -c
                    // copy joins the streams. DispatchWrapper variant 12 is handed the outcome.
                    FfmpegRunner.execute(new String[]{"-f", "concat", "-safe", "0", "-i", this.audioListFile.getAbsolutePath(), "-c", "copy", "-preset", "ultrafast", "-ac", "2", this.audioMp3File.getAbsolutePath()}, new DispatchWrapper(12, this));
                    break;
                }
                i2++;
            }
        }
        // Every item, handled or not, also goes to the superclass.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both the frame loop and the soundtrack stop when the screen leaves the foreground;
        // onRestart resumes only the audio.
        this.playbackController.pause();
        pauseAudio();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The soundtrack player goes with the screen; onPause only paused it.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Runs for user drags and for setProgress calls from updateProgress alike, so the counter
        // always follows the bar.
        this.playbackIndex = i;
        if (this.isSeeking) {
            // The drag position is clamped to the frames produced so far, then that frame is
            // drawn.
            seekBar.setProgress(Math.min(i, seekBar.getSecondaryProgress()));
            updateProgress();
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                try {
                    // Audio position in ms = frames / 30 × speed × 1000, wrapped by the track
                    // length. For example, 90 frames at 2.0 gives 6000 ms, which becomes 1000 ms
                    // on a 5000 ms track. A player in the wrong state only logs.
                    mediaPlayer2.seekTo(((int) ((((float) this.playbackIndex) / 30.0f) * this.speed * 1000.0f)) % mediaPlayer2.getDuration());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Audio resumes only when the control panel is hidden, which updateProgress does once
        // playback passes the first frame.
        if (this.controlPanel.getVisibility() != View.VISIBLE && this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.isSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.isSeeking = false;
    }

    /**
     * Does nothing when there is no player or it isn't playing, so every caller can use it without
     * checks.
     */
    public final void pauseAudio() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }


    /**
     * Rebuilds playback from scratch: clears busy and the frames, drops queued controller runs and
     * Glide's memory, starts BackgroundTask variant 0, empties the temp directory and shows the
     * controls. The last branch repeats onCreate's start-up choice.
     */
    public final void resetPreview() throws IOException {
        MyApplication.busy = false;
        this.app.pendingImages.clear();
        this.handler.removeCallbacks(this.playbackController);
        this.playbackController.restart();
        // Clear Glide's memory caches; only allowed on the main thread
        Glide.get(this).clearMemory();
        new BackgroundTask(this, 0).start();
        // Every file in the temp directory, including any leftover audio.txt, is removed through
        // FileStorage.deleteFile.
        for (File d : FileStorage.getTempDir(this).listFiles()) {
            FileStorage.deleteFile(d);
        }
        this.imageLoader = Glide.with(this);
        this.controlPanel.setVisibility(View.VISIBLE);
        if (this.app.cropping) {
            this.playbackController.play();
        } else {

            new BackgroundTask(this, 1).start();
        }
    }


    /**
     * Does nothing when no soundtrack is chosen. Otherwise the previous player is released before
     * a new one is built, so only one player holds audio resources.
     */
    public final void startAudioPlayback() throws IOException {
        AudioSource audioSource = this.app.listener;
        if (audioSource != null) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            this.mediaPlayer = null;
            MediaPlayer mediaPlayer3 = new MediaPlayer();
            this.mediaPlayer = mediaPlayer3;
            // Content type 2 is CONTENT_TYPE_MUSIC and usage 1 is USAGE_MEDIA.
            mediaPlayer3.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(1).build());
            this.mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(audioSource.path));
            // prepare() is synchronous and blocks the calling thread until the source is ready; a
            // failure throws IOException to the caller.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        }
    }
}
