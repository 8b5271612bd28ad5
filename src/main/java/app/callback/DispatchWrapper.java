/*
 * Packs many unrelated callback roles into one class: the int kind chosen at construction,
 * together with the untyped target, decides which interface methods are meaningful and what target
 * is cast to. Each method assumes target holds the type it casts to, so calling one meant for
 * another kind fails with a ClassCastException, while the two menu callbacks throw
 * UnsupportedOperationException unless kind is 20. Several constructors build their own target: a
 * main-looper Handler for kind 2, a platform-dependent input content object for kind 9, a
 * ContentInfo for kind 4 and a signal generator for kind 22. The largest flow,
 * onExecutionComplete, writes an image list file, builds an ffmpeg command line and starts it with
 * a listener that receives this object and the output path.
 */
package app.callback;

import accessibility.ViewCommand;

import actionbar.ToolbarMenuCallback;
import actionbar.WindowCallback;

import adapters.AdapterStatusSource;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import boundary.BoundaryReflection;

import client.AdRequestFactory;
import client.AdSettings;
import client.MobileAdsClient;

import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.I9;
import com.google.android.gms.internal.ads.Se;
import com.google.android.gms.internal.ads.r6;
import com.google.android.gms.internal.ads.u7;
import com.google.android.gms.internal.ads.yw;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.ImageCreatorService;
import com.elbelix.wedding.video.Photos;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageSelectionActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import config.ConfigStore;

import ffmpeg.CommandListener;
import ffmpeg.FfmpegRunner;

import holder.ComponentHolder;

import input.InputContentApi25;

import inputcompat.InputContentBase;

import app.listener.MultiHolder;

import logging.AdLogger;

import app.model.PhotoItem;

import menu.MenuCallback;
import menu.MenuModel;

import model.AssetFetcherSource;
import model.AssetLoader;
import model.Loader;
import model.LoaderFactory;
import model.MultiLoaderFactory;

import os.HandlerApi28;

import overlay.OverlayController;

import prefs.PreferenceEntry;

import provider.ObjectProvider;

import app.services.AppComponents;

import signals.InitResult;
import signals.SignalGenerator;

import app.storage.FileStorage;

import tasks.TaskCallback;


import util.ValuePair;

import view.ContentInfoProvider;

import webkit.ProviderFactory;

import widget.MenuPresenterCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONArray;

/**
 * Implements every callback interface at once so one instance can be handed wherever any of them
 * is expected; only the methods matching its kind and target actually work.
 */
public final class DispatchWrapper implements ObjectProvider, ContentInfoProvider, ViewCommand, AdapterStatusSource, CommandListener, TaskCallback, Se, MenuPresenterCallback, MenuCallback, yw, ProviderFactory, LoaderFactory, AssetFetcherSource {

    // Selects which behaviour the shared callback methods dispatch to
    public final int kind;
    /**
     * Real type depends on kind; constructors that build it themselves fix it, but with the
     * two-argument constructor the caller must pass the type the kind's methods cast to.
     */
    public Object target;

    /**
     * Leaves target null, so only methods that never read target, such as buildFetcher, can be
     * called without a NullPointerException.
     */
    public DispatchWrapper(int kind) {
        this.kind = kind;
    }

    public DispatchWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 22 binds the webview init callbacks E and b to this generator; the null check fails at
     * construction rather than at the first callback.
     */
    public DispatchWrapper(SignalGenerator generator) {
        this(22);
        Objects.requireNonNull(generator);
        this.target = generator;
    }

    /**
     * Failure path of webview initialization: reports the error, logs an event, and when the
     * boolean flag read through u7.U9 is on, starts another attempt unless already loaded or out
     * of retries.
     */
    @Override
    public void E(Throwable throwable) {
        AppComponents.INSTANCE.errorLogger.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        // The logged attempt number is read before the retry check below increments the counter.
        android.support.v4.media.session.b_2.O(((SignalGenerator) this.target).eventLogger, "sgf", new Pair("sgf_reason", throwable.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.target).retryCount.get())));
        AdLogger.error("Failed to initialize webview for loading SDKCore. ", throwable);
        if (((Boolean) AdSettings.instance.flags.getValue(u7.U9)).booleanValue()) {
            // getAndIncrement bumps the counter even when it then stops; with a limit of 3 from
            // u7.V9, reads of 0, 1 and 2 retry and the next failure stops, so at most three
            // retries follow the first attempt. A loaded generator short-circuits and leaves the
            // counter untouched.
            if (((SignalGenerator) this.target).loaded.get() || ((SignalGenerator) this.target).retryCount.getAndIncrement() >= ((Integer) AdSettings.instance.flags.getValue(u7.V9)).intValue()) {
                return;
            }
            ((SignalGenerator) this.target).initializeWebView();
        }
    }

    /**
     * The ContentInfo accessors delegate to the wrapped platform object and need the kind 4
     * constructor.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Success path: only when the flag is on does it log the event and mark the generator loaded,
     * which makes any later failure callback stop retrying.
     */
    @Override
    public void b(Object result) {
        InitResult initResult = (InitResult) result;
        AdLogger.debug("Initialized webview successfully for SDKCore.");
        if (((Boolean) AdSettings.instance.flags.getValue(u7.U9)).booleanValue()) {
            android.support.v4.media.session.b_2.O(((SignalGenerator) this.target).eventLogger, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.target).retryCount.get())));
            ((SignalGenerator) this.target).loaded.set(true);
        }
    }

    /**
     * Factory methods delegate to a provider factory boundary target.
     */
    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw object from the factory is passed through BoundaryReflection.castTo to obtain
        // the typed provider interface.
        return (WebViewProviderBoundaryInterface) BoundaryReflection.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    /**
     * Answers whether the swipe-dismiss behaviour held in target accepts this view.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        return behavior.canSwipeDismissView(view);
    }

    /**
     * Returns a fresh one-entry map keyed by the MobileAds class name; target is only checked for
     * null, so a null target throws.
     */
    @Override
    public Map getAdapterStatusMap() {
        HashMap hashMap = new HashMap();
        Objects.requireNonNull((MobileAdsClient) this.target);
        hashMap.put("com.google.android.gms.ads.MobileAds", new AdRequestFactory());
        return hashMap;
    }

    /**
     * Reads neither target nor kind, so it works on any instance; build below relies on it.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Same castTo re-typing as createWebView, applied to the factory's statics object.
        return (StaticsBoundaryInterface) BoundaryReflection.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public ContentInfo getWrapped() {
        // Returns the held object itself rather than a copy.
        return (ContentInfo) this.target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Hands out job ids from a counter stored in the work database under next_job_scheduler_id;
     * the class-wide lock keeps two callers in this process from reading the same value.
     */
    public int nextJobSchedulerId(int maxId) {
        int id;
        synchronized (DispatchWrapper.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.target;
            workDatabase.c();
            int current;
            try {
                // A missing entry counts as 0, so the very first call returns 0.
                Long stored = workDatabase.j().r("next_job_scheduler_id");
                current = 0;
                if (stored != null) {
                    current = stored.intValue();
                }
                // Wraps to 0 instead of overflowing: a stored Integer.MAX_VALUE stores 0 as the
                // next value.
                int next = current == Integer.MAX_VALUE ? 0 : current + 1;
                workDatabase.j().z(new PreferenceEntry("next_job_scheduler_id", next));
                workDatabase.h();
            } finally {
                // Sits in finally so it runs even when reading or writing the counter throws.
                workDatabase.f();
            }
            // The value read, not the stored next one, is returned when it lies in 0..maxId;
            // otherwise 0 is returned and the counter reset to 1. Example: maxId 50 and stored 51
            // store 52, then return 0 and overwrite the counter with 1.
            if (current >= 0 && current <= maxId) {
                id = current;
            } else {
                id = 0;
                ((WorkDatabase) this.target).j().z(new PreferenceEntry("next_job_scheduler_id", 1));
            }
        }
        return id;
    }

    /**
     * Ignores all its arguments; it only acts on the overlay's adWebView, and only when that is
     * non-null.
     */
    @Override
    public void k(String url, int code, String description, boolean flag) {
        Ce adWebView = ((OverlayController) this.target).adWebView;
        if (adWebView != null) {
            adWebView.c0();
        }
    }

    /**
     * Kind 8 opens the cropper for the first selected photo unless the photos screen was reached
     * from preview; every other kind refreshes the image-selection grid.
     */
    public void showPhotoOrHideDialog() {
        switch (this.kind) {
            case 8:
                Photos photos = (Photos) this.target;
                if (photos.app.selectedItems.size() > 0 && !Photos.fromPreview) {
                    ArrayList items = photos.app.selectedItems;
                    PhotoItem imageData = items.size() <= 0 ? new PhotoItem() : (PhotoItem) items.get(0);
                    photos.reset();
                    Uri parse = Uri.parse(imageData.path);
                    if (parse == null) {
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(photos, "can not retrieve selected image", 1).show();
                        return;
                    } else {
                        photos.openCropper(parse);
                        return;
                    }
                }
                return;
            default:
                ((ImageSelectionActivity) this.target).imageAdapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public Object get() {
        ValuePair pair = (ValuePair) this.target;
        return new ComponentHolder((I9) pair.first, (ConfigStore) pair.second);
    }

    @Override
    public Loader build(MultiLoaderFactory factory) {
        // Ignores the multi-factory and passes this object as the third argument, whose
        // buildFetcher fills the AssetFetcherSource role.
        return new AssetLoader((AssetManager) this.target, 0, this);
    }

    /**
     * API 25 and above gets InputContentApi25, older platforms the base class; both receive the
     * same three arguments.
     */
    public DispatchWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 9;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentApi25(uri, clipDescription, linkUri);
        } else {
            this.target = new InputContentBase(uri, clipDescription, linkUri);
        }
    }

    /**
     * State 0 builds and starts the video encode, 255 closes the loading dialog, and any other
     * state only updates the loading text.
     */
    @Override
    public void onExecutionComplete(int state) {
        PCPE_Act_4 activity = (PCPE_Act_4) this.target;
        if (state == 0) {
            // Busy-waits until the image creator service has finished
            while (!ImageCreatorService.isFinished) {
            }
            Log.e("createVideo", "video create start");
            File file = new File(FileStorage.getTempDir(activity), "video.txt");
            // The list of an earlier video is removed, so the lines appended below are this video's
            // alone.
            if (file.exists()) {
                file.delete();
            }
            // One line per pending image in ffmpeg's concat-list form file '<path>', opened,
            // appended and closed per image, so a failed write loses only that line.
            for (int index = 0; index < activity.app.pendingImages.size(); index++) {
                String line = String.format("file '%s'", activity.app.pendingImages.get(index));
                // Creates the temp directory before the first write if missing; later iterations
                // find it present.
                if (!FileStorage.getTempDir(activity).exists()) {
                    FileStorage.getTempDir(activity).mkdirs();
                }
                File listFile = new File(FileStorage.getTempDir(activity), "video.txt");
                Log.d("FFMPEG", "File append " + line);
                if (!listFile.exists()) {
                    try {
                        listFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(listFile, true));
                    bufferedWriter.append((CharSequence) line);
                    bufferedWriter.newLine();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            File listFile = new File(FileStorage.getTempDir(activity), "video.txt");
            File outputDir = FileStorage.videoDir;
            FileStorage.prepareDir(outputDir.getAbsolutePath());
            // English month names keep the file name independent of the device locale.
            String timestamp = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date());
            String outputPath = new File(outputDir, "video_" + timestamp + ".mp4").getAbsolutePath();
            MyApplication myApplication = activity.app;
            String command;
            // Three commands: with no listener, video only at 30 output fps; with a selected
            // index, a frame image and audio are added; otherwise video plus audio. The input rate
            // 30/scale means a scale of 2.0 reads the images at 15 per second.
            if (myApplication.listener == null) {
                StringBuilder sb = new StringBuilder("-r ");
                sb.append(30.0f / activity.app.scale);
                sb.append(" -f concat -safe 0 -i ");
                sb.append(listFile.getAbsolutePath());
                command = r6.l(sb, " -r 30 -c:v libx264 -preset ultrafast -pix_fmt yuv420p ", outputPath);
            } else if (myApplication.selectedIndex != -1) {
                // The frame PNG is created once and reused while the file exists; images not
                // already 720x480 are passed through b_2.E before saving, and any failure is
                // swallowed.
                if (!FileStorage.getFrameFile(activity).exists()) {
                    try {
                        Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), activity.app.selectedIndex);
                        JSONArray array = MyApplication.bucketsJson;
                        Bitmap frame = (decodeResource.getWidth() == 720 && decodeResource.getHeight() == 480) ? decodeResource : android.support.v4.media.session.b_2.E(decodeResource);
                        FileOutputStream fileOutputStream = new FileOutputStream(FileStorage.getFrameFile(activity));
                        frame.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        frame.recycle();
                        System.gc();
                    } catch (Exception ignored) {
                    }
                }
                // overlay=0:0 draws the frame image over the slideshow at the top-left corner, and
                // -t limits the output to activity.totalDuration.
                command = "-r " + (30.0f / activity.app.scale) + " -f concat -safe 0 -i " + listFile.getAbsolutePath() + " -i " + FileStorage.getFrameFile(activity).getAbsolutePath() + " -i " + activity.audioMp3File.getAbsolutePath() + " -filter_complex overlay=0:0 -strict experimental -r " + (30.0f / activity.app.scale) + " -t " + activity.totalDuration + " -c:v libx264 -preset ultrafast -pix_fmt yuv420p -ac 2 " + outputPath;
            } else {
                command = "-r " + (30.0f / activity.app.scale) + " -f concat -safe 0 -i " + listFile.getAbsolutePath() + " -i " + activity.audioMp3File.getAbsolutePath() + " -strict experimental -r 30 -t " + activity.totalDuration + " -c:v libx264 -preset ultrafast -pix_fmt yuv420p -ac 2 " + outputPath;
            }
            System.gc();
            // The argument array comes from splitting the command on single spaces; the listener
            // receives this object, the output path and 28.
            FfmpegRunner.execute(command.split(" "), new MultiHolder(this, outputPath, 28, false));
            return;
        }
        // Any state other than 0 or 255 is treated as still running and only changes the dialog
        // text.
        if (state != 255) {
            activity.loadingText.setText("Please wait... \nAudio is Rendering.");
            return;
        }
        // Exceptions from checking or dismissing the dialog are ignored, so this branch never
        // throws.
        try {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public DispatchWrapper(ContentInfo contentInfo) {
        this.kind = 4;
        // getClass() serves as a null check, throwing before a null is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (this.kind) {
            case 20:
                return false;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public DispatchWrapper() {
        // Kind 2 holds a main-looper Handler whose messages are asynchronous where the platform
        // allows.
        this.kind = 2;
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // Async handler on the main looper; older platforms need the hidden constructor
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerApi28.createAsync(mainLooper);
        } else {
            try {
                Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                // The TRUE argument requests an asynchronous handler; if the hidden constructor
                // can't be found or called, a plain main-looper Handler is used instead.
                handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                // Exceptions thrown by the constructor itself are rethrown unwrapped: runtime
                // exceptions and errors as they are, checked ones wrapped in a RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (!(cause instanceof Error)) {
                    throw new RuntimeException(cause);
                }
                throw ((Error) cause);
            }
        }
        this.target = handler;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        switch (this.kind) {
            case 20:
                ToolbarMenuCallback menuCallback = (ToolbarMenuCallback) this.target;
                if (menuCallback.decorWrapper.toolbar.p()) {
                    menuCallback.windowCallback.onPanelClosed(108, menu);
                    return;
                }
                WindowCallback windowCallback = menuCallback.windowCallback;
                if (windowCallback.onPreparePanel(0, null, menu)) {
                    windowCallback.onMenuOpened(108, menu);
                    return;
                }
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
