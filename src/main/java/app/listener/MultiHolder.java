/*
 * Collects many unrelated roles in one class: the int `type` picks a role, and the two untyped
 * slots `first` and `second` hold that role's objects. Each constructor fills the slots for one
 * role. Examples are a consent client with a shared scheduled holder, a Room work database with a
 * record inserter, a ViewPager with a scratch Rect, subtitle times with cues, a DRM session set,
 * or gradient colours with their stops. Most methods cast the slots to the types their role needs,
 * so calling a method meant for another role fails at the first cast. The media-source event
 * callbacks all pass through resolveMediaPeriod and then post a task to the event handler of the
 * MediaSourceList in `second`. The consent, ad, menu and ffmpeg callbacks likewise read their
 * collaborators from the slots.
 */
package app.listener;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.DisplayCutout;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;

import app.adapter.DeleteClickListener;
import app.adapter.VideoListAdapter;
import app.async.ResultSource;
import app.callback.DispatchWrapper;
import app.click.VideoCallbacks;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import androidx.collection.ArrayMap;
import ffmpeg.CommandListener;
import app.consent.ConsentClient;
import app.consent.ValueHolder;
import app.consentdata.ConsentDefaults;
import app.consentdata.SdkOptions;
import app.consentparams.ConsentParameters;
import app.datasource.DataSource;
import app.datasource.DataSourceFactory;
import app.datasource.DefaultSource;
import app.device.DeviceInfo;
import androidx.appcompat.app.AlertDialog;
import app.drm.DrmSessionEventListener;
import app.drm.ManagedDrmSession;
import app.emoji.EditableFactory;
import app.emoji.EmojiWatcher;
import app.extension.ExtensionLoader;
import app.extractor.Extractor;
import app.font.FailureRunnable;
import app.font.FontResult;
import app.future.SettableResult;
import app.graphics.InsetValues;
import androidx.appcompat.widget.PopupMenu;
import model.VideoItem;
import app.nativead.NativeAdCallback;
import app.operation.FailureState;
import app.operation.Operation;
import app.operation.SuccessState;
import app.player.DrmErrorTask;
import app.player.DrmEventTask;
import app.player.DrmStateTask;
import app.player.LoadErrorTask;
import app.player.LoadEventTask;
import app.player.MediaLoadTask;
import app.player.MediaSourceHolder;
import app.player.MediaSourceList;
import playback.PlaylistTimeline;
import app.shared.ProgressCallback;
import app.provider.LoaderProvider;
import app.room.RoomDb;
import app.room.RoomQuery;
import app.runnable.AdLoadRunnable;
import app.source.LoadEventInfo;
import app.source.MediaLoadData;
import app.source.MediaPeriodId;
import app.source.MediaSourceEventListener;
import app.subtitle.Cue;
import app.subtitle.Subtitle;
import app.support.CompatChecks;
import app.ui.support.MultiTaskRunnable;
import app.tasks.ContinuationListener;
import app.tasks.ResultTask;
import app.tasks.TaskExecutors;
import app.ump.CallbackExecutor;
import app.ump.Checks;
import app.ump.ConsentCoordinator;
import app.ump.ConsentException;
import app.ump.ConsentRequest;
import app.ump.ConsentRequester;
import app.ump.CutoutRect;
import app.ump.DebugFlag;
import app.ump.DeviceIds;
import app.ump.ExtrasProvider;
import app.ump.FormLoader;
import app.ump.InstanceProvider;
import app.ump.MainHandler;
import app.ump.Provider;
import util.HandlerWrapper;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import app.video.VideoControl;
import app.view.InsetsCompat;
import app.view.InsetsListener;
import app.view.ViewCompatHelper;
import app.workdb.RecordInserter;
import app.workdb.WorkRecord;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.Zi;
import com.google.android.gms.internal.ads.vb;
import com.elbelix.wedding.video.Photos;
import com.elbelix.wedding.video.Preview;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_5;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Splashscreen;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import v4.HttpSourceFactory;

/**
 * Multi-purpose holder; what {@code first} and {@code second} hold, and which
 * interface methods apply, depends on {@code type}.
 */
public final class MultiHolder implements InsetsListener, ResultSource, Operation, Subtitle, Provider, PopupMenu.OnMenuItemClickListener,
        MediaSourceEventListener, DrmSessionEventListener, DataSourceFactory, NativeAdCallback, CommandListener {
    /**
     * Role code fixed at construction. toString, findIndex, getEventTimeCount, getTimeUs,
     * getEventsAt and showNativeAd branch on it. The other methods do not check it and rely on the
     * slots holding what they cast to.
     */
    public final int type;
    /**
     * Both slots are public and untyped, so code outside the constructors may replace them. A slot
     * holding the wrong type only shows up as a ClassCastException, or as a NullPointerException
     * after release.
     */
    public Object first;
    public Object second;

    /**
     * Consent role (type 3): `first` gets a new ConsentClient built with the default settings, and
     * `second` gets one process-wide ValueHolder shared by every holder built this way.
     */
    public MultiHolder(Context context) {
        this.type = 3;
        ConsentDefaults defaults = ConsentDefaults.INSTANCE;
        this.first = new ConsentClient(context, defaults);
        ValueHolder holder;
        // Lazily creates the shared holder, which runs a task once a day.
        synchronized (ValueHolder.class) {
            // Locking on the class means only one ValueHolder is ever built. Only the first
            // caller's application context is stored; the contexts of later callers are ignored.
            if (ValueHolder.instance == null) {
                Context applicationContext = context.getApplicationContext();
                ValueHolder created = new ValueHolder();
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                created.second = service;
                created.third = Executors.newSingleThreadExecutor();
                // Storing the application context rather than the passed context keeps the
                // long-lived shared holder from referencing the caller.
                created.first = applicationContext;
                // The zero initial delay makes the first run start at once on the scheduler
                // thread. The holder's second executor (`third`) stays free for other work.
                service.scheduleAtFixedRate(new MultiTaskRunnable(1, created), 0L, 86400L, TimeUnit.SECONDS);
                ValueHolder.instance = created;
            }
            holder = ValueHolder.instance;
        }
        this.second = holder;
    }

    public MultiHolder(int type) {
        this.type = type;
        // Any code not listed falls to the default branch, so an unexpected code still gets
        // non-null slots.
        switch (type) {
            case 1:
                // Registry role (type 1): `first` keeps bucket names in the order first seen, and
                // `second` maps each bucket to its entry list. getOrCreateList and findSubscribers
                // keep the two in step.
                this.first = new ArrayList();
                this.second = new HashMap();
                return;
            case 5:
                // Operation role (type 5): `first` is the observable state stream, and `second` is
                // a one-shot result that completes only on success or failure. The IN_PROGRESS
                // post gives observers a state before any work reports.
                this.first = new MutableLiveData();
                this.second = new SettableResult();
                setState(Operation.IN_PROGRESS);
                return;
            case 12:
                // Type 12 leaves both slots null; anything that uses it has to assign the public
                // fields afterwards.
                return;
            case 15:
                // Type 15: getUnmodifiableMap copies this map into `second` on its first call.
                this.first = new HashMap();
                return;
            case 24:
                // Type 24: the set of sessions waiting on provisioning, which onProvisionError
                // drains.
                this.first = new HashSet();
                return;
            default:
                // Any other code gets an empty AtomicReference and an ArrayMap.
                this.first = new AtomicReference();
                this.second = new ArrayMap();
                return;
        }
    }

    /**
     * Work-database roles: every branch stores the database in `first`, and only the
     * RecordInserter variant differs (1, 3, 6, or 0 for any other type). insertInTransaction uses
     * the inserter, while the query methods use only the database.
     */
    public MultiHolder(WorkDatabase_Impl database, int type) {
        this.type = type;
        switch (type) {
            case 18:
                this.first = database;
                this.second = new RecordInserter(database, 1);
                return;
            case 19:
                this.first = database;
                this.second = new RecordInserter(database, 3);
                return;
            case 20:
                this.first = database;
                this.second = new RecordInserter(database, 6);
                return;
            default:
                this.first = database;
                this.second = new RecordInserter(database, 0);
                return;
        }
    }

    public MultiHolder(ViewPager viewPager) {
        this.type = 2;
        // ViewPager role (type 2). The Rect in `first` is scratch space that onApplyWindowInsets
        // overwrites on every call, so its values are only meaningful during that call.
        this.second = viewPager;
        this.first = new Rect();
    }

    public MultiHolder(EditText editText) {
        this.type = 29;
        this.first = editText;
        // Emoji role (type 29): the watcher is attached to the EditText here, before the shared
        // editable factory is installed below.
        EmojiWatcher watcher = new EmojiWatcher(editText);
        this.second = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation: the unsynchronized check skips the lock once the shared factory
        // exists, and the check inside the lock stops two threads from both creating one.
        if (EditableFactory.instance == null) {
            synchronized (EditableFactory.LOCK) {
                if (EditableFactory.instance == null) {
                    EditableFactory factory = new EditableFactory();
                    try {
                        // Looks up the platform DynamicLayout change-watcher class without
                        // initializing it. Any failure is swallowed, so the factory is still
                        // created and installed without that class.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    EditableFactory.instance = factory;
                }
            }
        }
        // Every EditText wrapped this way shares this single factory instance.
        editText.setEditableFactory(EditableFactory.instance);
    }

    public MultiHolder(MediaCodec.CryptoInfo cryptoInfo) {
        // Type 21 keeps a zero-block encrypt/skip pattern next to the CryptoInfo it belongs to.
        this.type = 21;
        this.first = cryptoInfo;
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public MultiHolder(ExtensionLoader loader) {
        this.type = 25;
        this.first = loader;
        // Type 25: false means the extension lookup has not failed yet. newExtractorInstance sets
        // it to true after a ClassNotFoundException.
        this.second = new AtomicBoolean(false);
    }

    public MultiHolder(Preview preview) {
        // Type 14: the Preview's application context and a fresh HTTP source factory, which
        // createDataSourceFactory combines on each call.
        this.type = 14;
        HttpSourceFactory factory = new HttpSourceFactory(5, (byte) 0);
        this.first = preview.getApplicationContext();
        this.second = factory;
    }

    /**
     * Gradient role (type 4) with parallel lists. `positions` must have at least as many entries
     * as `colors`, or the loop throws IndexOutOfBoundsException; a null element throws when
     * unboxed. For example, colors [c1, c2] with positions [0.0, 0.7] give int[2] and float[2]
     * with matching indices.
     */
    public MultiHolder(ArrayList colors, ArrayList positions) {
        this.type = 4;
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.first)[index] = ((Integer) colors.get(index)).intValue();
            ((float[]) this.second)[index] = ((Float) positions.get(index)).floatValue();
        }
    }

    public MultiHolder(int startColor, int endColor) {
        this.type = 4;
        this.first = new int[]{startColor, endColor};
        // Two colours are spread evenly, with stops at the ends: 0.0 and 1.0.
        this.second = new float[]{0.0f, 1.0f};
    }

    public MultiHolder(int startColor, int centerColor, int endColor) {
        this.type = 4;
        this.first = new int[]{startColor, centerColor, endColor};
        // The middle colour sits exactly halfway, so stops are 0.0, 0.5 and 1.0.
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The caller chooses the role and both slots directly. This is how roles without a dedicated
     * constructor, such as the media-source, menu and ad roles, get their objects.
     */
    public MultiHolder(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        // Only type 16 has its own text. It prints the two InsetValues, for example
        // "Bounds{lower=… upper=…}". Every other role uses Object's default.
        switch (this.type) {
            case 16:
                StringBuilder builder = new StringBuilder("Bounds{lower=");
                builder.append((InsetValues) this.first);
                builder.append(" upper=");
                builder.append((InsetValues) this.second);
                builder.append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Takes `second` before `first`, the reverse of the overload above; the boolean does not
     * change what is stored.
     */
    public MultiHolder(Object second, Object first, int type, boolean flag) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    public void onProvisionError(Exception error, boolean thrownByDrm) {
        // DRM provisioning role: `second` is cleared first, so the failed provisioning is no
        // longer referenced while the waiting sessions are told.
        this.second = null;
        HashSet pending = (HashSet) this.first;
        // The pending set is copied and then cleared, and the loop walks the copy. Session
        // callbacks can therefore change the live set without disturbing the iteration.
        ImmutableList sessions = ImmutableList.copyOf(pending);
        pending.clear();
        UnmodifiableListIterator iterator = sessions.listIterator(0);
        while (iterator.hasNext()) {
            ManagedDrmSession session = (ManagedDrmSession) iterator.next();
            // Error code 1 is passed when the DRM framework threw the error, and 3 otherwise.
            session.onSessionError(thrownByDrm ? 1 : 3, error);
        }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        // Each media-source callback follows the same steps. The child's window index and period
        // id are mapped to playlist terms, and the event is dropped when the mapping returns null,
        // meaning the period is not among this holder's active periods. Otherwise a task is posted
        // to the list's event handler, so listeners run on that handler's thread, not the
        // caller's. The last constructor argument of each task picks the event kind.
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new DrmEventTask(this, eventParameters, 2));
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new LoadEventTask(this, eventParameters, loadEventInfo, mediaLoadData, 2));
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new LoadEventTask(this, eventParameters, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new DrmEventTask(this, eventParameters, 1));
        }
    }

    @Override
    public Object createPipeline() {
        // Builds a fresh coordinator on each call from a newly created requester, the main-thread
        // handler and the loader from `second`. The null check fails fast if the shared main
        // handler is missing.
        ConsentRequester requester = (ConsentRequester) ((InstanceProvider) this.first).create();
        Handler handler = MainHandler.HANDLER;
        Checks.checkNotNull(handler);
        FormLoader loader = ((LoaderProvider) this.second).getLoader();
        return new ConsentCoordinator(requester, handler, loader);
    }

    public void release() {
        // After this, every method that reads a slot throws NullPointerException, so callers must
        // stop using the holder.
        this.first = null;
        this.second = null;
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new LoadEventTask(this, eventParameters, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public int findIndex(long timeUs) {
        switch (this.type) {
            // Type 6 stores event times as a sorted list of boxed Longs. Both branches return the
            // index of the first event strictly after timeUs, or -1 if there is none. Example:
            // times [0, 100, 100, 200] and timeUs 100 give 3, and timeUs 250 gives -1.
            case 6: {
                Long boxedTime = Long.valueOf(timeUs);
                int sdkInt = Util.SDK_INT;
                ArrayList times = (ArrayList) this.second;
                int index = Collections.binarySearch(times, boxedTime);
                if (index < 0) {
                    // A miss yields the insertion point, which is already the first larger entry.
                    index = ~index;
                } else {
                    // Step past every entry equal to the searched time.
                    int size = times.size();
                    // On a hit, binarySearch may land on any of several equal entries, so the loop
                    // walks forward past all of them.
                    while (++index < size && ((Comparable) times.get(index)).compareTo(boxedTime) == 0) {
                    }
                }
                return index < times.size() ? index : -1;
            }
            default: {
                // Default branch: a primitive sorted array. Search with inclusive false returns
                // the first index whose time is greater than timeUs, and it may equal the length
                // when no such time exists.
                long[] times = (long[]) this.second;
                int index = Util.binarySearchCeil(times, timeUs, false, false);
                return index < times.length ? index : -1;
            }
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // MediaLoadTask: 1 marks an upstream discard and 0 a downstream format change.
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new MediaLoadTask(this, eventParameters, mediaLoadData, 1));
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new MediaLoadTask(this, eventParameters, mediaLoadData, 0));
        }
    }

    @Override
    public DataSource createDataSourceFactory() {
        // Each call creates a new HTTP source and wraps it, with the stored application context,
        // in a DefaultSource, so sources are never shared between callers.
        DataSource baseSource = ((HttpSourceFactory) this.second).createSource();
        return new DefaultSource((Context) this.first, baseSource);
    }

    @Override
    public void onDrmSessionError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        // The error is passed on unchanged inside the posted task.
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new DrmErrorTask(this, eventParameters, error, 1));
        }
    }

    @Override
    public ResultTask getFutureResult() {
        // The returned task is separate from the consent info request. A ContinuationListener
        // links them on the main executor, with a ProgressCallback that holds this holder.
        ResultTask source = ((ConsentClient) this.first).requestInfo();
        ProgressCallback progressCallback = new ProgressCallback(1, this);
        CallbackExecutor executor = TaskExecutors.MAIN;
        ResultTask result = new ResultTask();
        ContinuationListener listener = new ContinuationListener(executor, progressCallback, result, 1);
        source.listeners.enqueue(listener);
        // The flush comes after the enqueue, so a request that has already finished can still
        // reach the listener just added.
        source.flushIfComplete();
        return result;
    }

    public ArrayList getDependentIds(String prerequisiteId) {
        // Lists the work ids that depend on the given prerequisite.
        RoomQuery query = RoomQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            // SQL `=` never matches NULL, so a null id always gives an empty list.
            query.bindNull(1);
        } else {
            query.bindString(prerequisiteId, 1);
        }
        RoomDb database = (WorkDatabase_Impl) this.first;
        // The check runs before the query, so a call from the main thread fails without touching
        // the database.
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            // The list is sized to the row count up front, so the loop does not have to grow it.
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new DrmEventTask(this, eventParameters, 0));
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        // LoadErrorTask carries the error and the cancel flag as given.
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new LoadErrorTask(this, eventParameters, loadEventInfo, mediaLoadData, error, wasCanceled, 0));
        }
    }

    @Override
    public int getEventTimeCount() {
        switch (this.type) {
            case 6:
                // Must agree with findIndex and getTimeUs: type 6 counts list entries, and other
                // types use the array length.
                return ((ArrayList) this.second).size();
            default:
                return ((long[]) this.second).length;
        }
    }

    @Override
    public void showNativeAd(vb ad) {
        switch (this.type) {
            case 22:
                // Ad role (type 22) for the Photos screen. The loading dialog is dismissed first,
                // whether or not the ad ends up shown.
                Dialog dialog = Photos.adDialog;
                if (dialog != null && dialog.isShowing()) {
                    Photos.adDialog.dismiss();
                }
                Photos photos = (Photos) this.second;
                // If the screen is going away, the ad is passed to e() and nothing is inflated,
                // which avoids touching views of a dying activity.
                if (photos.isDestroyed() || photos.isFinishing() || photos.isChangingConfigurations()) {
                    ad.e();
                    return;
                }
                // The previously stored ad also goes through e() before the new one replaces it,
                // so the screen holds one ad at a time.
                vb previousAd = photos.nativeAd;
                if (previousAd != null) {
                    previousAd.e();
                }
                photos.nativeAd = ad;
                // The placeholder belongs to the dialog in `first`, while the ad layout is
                // inflated with the screen's inflater.
                FrameLayout container = (FrameLayout) ((Dialog) this.first).findViewById(R.id.native_ad_placeholder);
                NativeAdView nativeAdView = (NativeAdView) photos.getLayoutInflater().inflate(R.layout.native_ad_view, null);
                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                ((TextView) nativeAdView.getHeadlineView()).setText(ad.b());
                nativeAdView.getMediaView().setMediaContent(ad.h());
                if (ad.a() == null) {
                    // Visibility 4 (invisible) keeps the hidden field's space in the layout, so
                    // the ad's shape does not change.
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    nativeAdView.getBodyView().setVisibility(0);
                    ((TextView) nativeAdView.getBodyView()).setText(ad.a());
                }
                if (ad.g() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(0);
                    ((Button) nativeAdView.getCallToActionView()).setText(ad.g());
                }
                Zi icon = ad.c;
                if (icon == null) {
                    // The icon alone uses visibility 8 (gone), which removes its space completely.
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) icon.n);
                    nativeAdView.getIconView().setVisibility(0);
                }
                if (ad.i() == null) {
                    nativeAdView.getPriceView().setVisibility(4);
                } else {
                    nativeAdView.getPriceView().setVisibility(0);
                    ((TextView) nativeAdView.getPriceView()).setText(ad.i());
                }
                if (ad.k() == null) {
                    nativeAdView.getStoreView().setVisibility(4);
                } else {
                    nativeAdView.getStoreView().setVisibility(0);
                    ((TextView) nativeAdView.getStoreView()).setText(ad.k());
                }
                if (ad.j() == null) {
                    nativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.j().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(0);
                }
                if (ad.f() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(ad.f());
                    nativeAdView.getAdvertiserView().setVisibility(0);
                }
                // The ad is attached only after every asset view has been registered and filled.
                nativeAdView.setNativeAd(ad);
                VideoControl videoControl = ad.h().a();
                if (videoControl.hasVideoContent()) {
                    // Lifecycle callbacks are set only when the media actually has video content.
                    videoControl.setLifecycleCallbacks(new VideoCallbacks(0));
                }
                // Clearing the placeholder first leaves exactly one ad view in it.
                container.removeAllViews();
                container.addView(nativeAdView);
                return;
            default:
                // Any other type runs the same flow for the Preview screen, using its progress
                // dialog, its adView field and callbacks variant 1.
                Dialog previewDialog = Preview.progressDialog;
                if (previewDialog != null && previewDialog.isShowing()) {
                    Preview.progressDialog.dismiss();
                }
                Preview preview = (Preview) this.second;
                if (preview.isDestroyed() || preview.isFinishing() || preview.isChangingConfigurations()) {
                    ad.e();
                    return;
                }
                vb previousPreviewAd = preview.adView;
                if (previousPreviewAd != null) {
                    previousPreviewAd.e();
                }
                preview.adView = ad;
                FrameLayout previewContainer = (FrameLayout) ((Dialog) this.first).findViewById(R.id.native_ad_placeholder);
                NativeAdView previewAdView = (NativeAdView) preview.getLayoutInflater().inflate(R.layout.native_ad_view, null);
                previewAdView.setMediaView((MediaView) previewAdView.findViewById(R.id.ad_media));
                previewAdView.setHeadlineView(previewAdView.findViewById(R.id.ad_headline));
                previewAdView.setBodyView(previewAdView.findViewById(R.id.ad_body));
                previewAdView.setCallToActionView(previewAdView.findViewById(R.id.ad_call_to_action));
                previewAdView.setIconView(previewAdView.findViewById(R.id.ad_app_icon));
                previewAdView.setPriceView(previewAdView.findViewById(R.id.ad_price));
                previewAdView.setStarRatingView(previewAdView.findViewById(R.id.ad_stars));
                previewAdView.setStoreView(previewAdView.findViewById(R.id.ad_store));
                previewAdView.setAdvertiserView(previewAdView.findViewById(R.id.ad_advertiser));
                ((TextView) previewAdView.getHeadlineView()).setText(ad.b());
                previewAdView.getMediaView().setMediaContent(ad.h());
                if (ad.a() == null) {
                    previewAdView.getBodyView().setVisibility(4);
                } else {
                    previewAdView.getBodyView().setVisibility(0);
                    ((TextView) previewAdView.getBodyView()).setText(ad.a());
                }
                if (ad.g() == null) {
                    previewAdView.getCallToActionView().setVisibility(4);
                } else {
                    previewAdView.getCallToActionView().setVisibility(0);
                    ((Button) previewAdView.getCallToActionView()).setText(ad.g());
                }
                Zi previewIcon = ad.c;
                if (previewIcon == null) {
                    previewAdView.getIconView().setVisibility(8);
                } else {
                    ((ImageView) previewAdView.getIconView()).setImageDrawable((Drawable) previewIcon.n);
                    previewAdView.getIconView().setVisibility(0);
                }
                if (ad.i() == null) {
                    previewAdView.getPriceView().setVisibility(4);
                } else {
                    previewAdView.getPriceView().setVisibility(0);
                    ((TextView) previewAdView.getPriceView()).setText(ad.i());
                }
                if (ad.k() == null) {
                    previewAdView.getStoreView().setVisibility(4);
                } else {
                    previewAdView.getStoreView().setVisibility(0);
                    ((TextView) previewAdView.getStoreView()).setText(ad.k());
                }
                if (ad.j() == null) {
                    previewAdView.getStarRatingView().setVisibility(4);
                } else {
                    ((RatingBar) previewAdView.getStarRatingView()).setRating(ad.j().floatValue());
                    previewAdView.getStarRatingView().setVisibility(0);
                }
                if (ad.f() == null) {
                    previewAdView.getAdvertiserView().setVisibility(4);
                } else {
                    ((TextView) previewAdView.getAdvertiserView()).setText(ad.f());
                    previewAdView.getAdvertiserView().setVisibility(0);
                }
                previewAdView.setNativeAd(ad);
                VideoControl previewVideoControl = ad.h().a();
                if (previewVideoControl.hasVideoContent()) {
                    previewVideoControl.setLifecycleCallbacks(new VideoCallbacks(1));
                }
                previewContainer.removeAllViews();
                previewContainer.addView(previewAdView);
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        VideoListAdapter videoListAdapter = (VideoListAdapter) this.second;
        // The position is looked up on each click, so it reflects the current list. If the item
        // has been removed, indexOf returns -1 and the get below throws. The catch then turns that
        // into a plain false.
        int indexOf = videoListAdapter.videos.indexOf((VideoItem) this.first);
        int itemId = menuItem.getItemId();
        try {
            if (itemId == R.id.action_share_video) {
                File file = new File(((VideoItem) videoListAdapter.videos.get(indexOf)).path);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.SUBJECT", "Share : ");
                Context context = videoListAdapter.context;
                // The file is shared through a content URI from FileProvider, using the authority
                // from resources, rather than as a raw path.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getString(R.string.file_authority), file));
                videoListAdapter.context.startActivity(Intent.createChooser(intent, "Share via"));
            } else if (itemId == R.id.action_delete_video) {
                AlertDialog.Builder builder = new AlertDialog.Builder(videoListAdapter.context, R.style.AppAlertDialogTheme);
                builder.setTitle("Delete Video !");
                builder.setMessage("delete file name :-  " + ((VideoItem) videoListAdapter.videos.get(indexOf)).title + " ?");
                // The delete listener gets this holder and the position found above; nothing is
                // deleted until the dialog is confirmed.
                builder.setPositiveButton("Delete", new DeleteClickListener(this, indexOf));
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
            }
            // Every path, including failures, reports the click as not handled.
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public void onExecutionComplete(int returnCode) {
        // The ffmpeg callback finds the running PCPE_Act_4 through the wrapper's target.
        DispatchWrapper dispatchWrapper = (DispatchWrapper) this.second;
        if (returnCode != 0) {
            // Return code 255 only dismisses the loading dialog. Any other non-zero code is just
            // logged, and the dialog stays up.
            if (returnCode != 255) {
                Log.i("mobile-ffmpeg", String.format("Async command execution failed with returnCode=%d.", new Object[]{Integer.valueOf(returnCode)}));
                return;
            }
            try {
                if (((PCPE_Act_4) dispatchWrapper.target).loadingDialog.isShowing()) {
                    ((PCPE_Act_4) dispatchWrapper.target).loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        } else {
            try {
                if (((PCPE_Act_4) dispatchWrapper.target).loadingDialog.isShowing()) {
                    ((PCPE_Act_4) dispatchWrapper.target).loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
            // On success (code 0) the dialog is dismissed, and PCPE_Act_5 is started with the
            // output path from `first` as its text extra. The current activity is then finished.
            PCPE_Act_4 activity = (PCPE_Act_4) dispatchWrapper.target;
            try {
                Intent intent = new Intent((PCPE_Act_4) dispatchWrapper.target, PCPE_Act_5.class);
                intent.setFlags(268435456);
                intent.addFlags(67108864);
                intent.putExtra("android.intent.extra.TEXT", (String) this.first);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception e) {
                // A failure to start the next screen is rethrown unchecked instead of being
                // swallowed like the dialog errors.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public long getTimeUs(int index) {
        switch (this.type) {
            case 6: {
                // The index must be in [0, count). The checks run before any access, so a bad
                // index gives IllegalArgumentException rather than an index exception.
                Assertions.checkArgument(index >= 0);
                ArrayList times = (ArrayList) this.second;
                Assertions.checkArgument(index < times.size());
                return ((Long) times.get(index)).longValue();
            }
            default: {
                Assertions.checkArgument(index >= 0);
                long[] times = (long[]) this.second;
                Assertions.checkArgument(index < times.length);
                return times[index];
            }
        }
    }

    public Long getLongPreference(String key) {
        // Returns null both when the key has no row and when its long_value is NULL; callers
        // cannot tell these apart.
        RoomQuery query = RoomQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(key, 1);
        RoomDb database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            Long value = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    value = Long.valueOf(cursor.getLong(0));
                }
            }
            return value;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void onDrmStateChanged(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        Pair eventParameters = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (eventParameters != null) {
            ((HandlerWrapper) ((MediaSourceList) this.second).eventHandler).post(new DrmStateTask(this, eventParameters, state, 0));
        }
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // The view's default handling runs first. If that consumes the insets, they are returned
        // as they are and the pages never see them.
        InsetsCompat applied = ViewCompatHelper.onApplyWindowInsets(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        // The Rect starts from the pager's own insets, and each child can only lower it.
        int left = applied.getSystemWindowInsetLeft();
        Rect rect = (Rect) this.first;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewPager viewPager = (ViewPager) this.second;
        int childCount = viewPager.getChildCount();
        // Keep the smallest inset consumed by any child.
        for (int index = 0; index < childCount; index++) {
            // Every child is dispatched the same unmodified insets, so one page cannot consume
            // insets meant for its siblings.
            InsetsCompat childInsets = ViewCompatHelper.dispatchApplyWindowInsets(viewPager.getChildAt(index), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // The result carries the smallest value per side. Example: pager top 48, one page
        // returning top 48 and another returning 0 give 0.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    public Pair resolveMediaPeriod(int windowIndex, MediaPeriodId mediaPeriodId) {
        // `first` holds the child source's state: its active period ids, its uid and its first
        // window index in the playlist.
        MediaSourceHolder holder = (MediaSourceHolder) this.first;
        MediaPeriodId resolvedId = null;
        // A null period id skips the lookup and returns the shifted window index with a null id.
        if (mediaPeriodId != null) {
            int index = 0;
            while (true) {
                if (index >= holder.activeMediaPeriodIds.size()) {
                    break;
                } else if (((MediaPeriodId) holder.activeMediaPeriodIds.get(index)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    int timelineMarker = PlaylistTimeline.SENTINEL;
                    // The child's period uid is wrapped in a Pair with the holder uid, so the id
                    // names the period within the whole playlist.
                    resolvedId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid));
                    break;
                } else {
                    index++;
                }
            }
            if (resolvedId == null) {
                // A period id that matches no active period makes the event be dropped by the
                // caller.
                return null;
            }
        }
        // The window index is shifted into playlist terms. Example: child window 2 with
        // firstWindowIndex 5 gives 7.
        return Pair.create(Integer.valueOf(windowIndex + holder.firstWindowIndex), resolvedId);
    }

    @Override
    public List getEventsAt(long timeUs) {
        switch (this.type) {
            case 6: {
                // A floor search with inclusive false finds the last event time strictly before
                // timeUs, and -1 when there is none. Example: times [0, 100, 200] and timeUs 100
                // give index 0. `first` holds one cue list per time.
                int index = Util.binarySearchFloor((ArrayList) this.second, Long.valueOf(timeUs), false, false);
                return index == -1 ? Collections.emptyList() : (List) ((ArrayList) this.first).get(index);
            }
            default: {
                int index = Util.binarySearchFloor((long[]) this.second, timeUs, false, false);
                if (index != -1) {
                    Cue cue = ((Cue[]) this.first)[index];
                    // Cue.EMPTY entries mark gaps and give an empty list rather than a list
                    // holding the placeholder.
                    if (cue != Cue.EMPTY) {
                        return Collections.singletonList(cue);
                    }
                }
                return Collections.emptyList();
            }
        }
    }

    public Extractor newExtractorInstance(Object... arguments) {
        Constructor constructor;
        // Locking on the flag lets only one thread resolve the constructor at a time. It also
        // means a missing extension is recorded exactly once.
        synchronized (((AtomicBoolean) this.second)) {
            // After the first ClassNotFoundException, every call returns null without trying the
            // lookup again.
            if (((AtomicBoolean) this.second).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtensionLoader) this.first).getConstructor();
                } catch (ClassNotFoundException ignored) {
                    // The extension is not present; remember that and stop trying.
                    ((AtomicBoolean) this.second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Other lookup errors leave the flag false, so the next call tries again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The arguments must match the constructor's parameters; a mismatch surfaces as the
            // IllegalStateException below.
            return (Extractor) constructor.newInstance(arguments);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public synchronized List getOrCreateList(String bucket) {
        // The bucket order is recorded the first time a name is seen, and findSubscribers later
        // walks buckets in that order.
        if (!((ArrayList) this.first).contains(bucket)) {
            ((ArrayList) this.first).add(bucket);
        }
        List list = (List) ((HashMap) this.second).get(bucket);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.second).put(bucket, list);
        }
        // The live list is returned, so callers add entries to it directly. This method and
        // findSubscribers lock on this holder.
        return list;
    }

    public synchronized Map getUnmodifiableMap() {
        // Only the first call copies the map; later changes to `first` do not appear in the cached
        // view.
        if (((Map) this.second) == null) {
            this.second = Collections.unmodifiableMap(new HashMap((HashMap) this.first));
        }
        return (Map) this.second;
    }

    public ArrayList getTags(String workSpecId) {
        // DISTINCT removes duplicate tags. A null id binds NULL, which never matches, so it gives
        // an empty list.
        RoomQuery query = RoomQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(workSpecId, 1);
        }
        RoomDb database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
            return tags;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void dispatchEvent(FontResult result) {
        int resultCode = result.resultCode;
        Handler handler = (Handler) this.second;
        ItemUpdateCallback itemUpdateCallback = (ItemUpdateCallback) this.first;
        // Result code 0 posts the typeface to the callback; any other code posts a failure
        // carrying that code. In both cases the callback runs on the handler in `second`.
        if (resultCode == 0) {
            handler.post(new AdLoadRunnable(itemUpdateCallback, 12, result.typeface));
        } else {
            handler.post(new FailureRunnable(itemUpdateCallback, resultCode, 0));
        }
    }

    public void insertInTransaction(WorkRecord record) {
        RoomDb database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        // The insert runs inside one transaction. It is marked successful only if the insert
        // returns normally, and endTransaction in the finally commits or rolls back.
        database.beginTransaction();
        try {
            ((RecordInserter) this.second).insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public synchronized ArrayList findSubscribers(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList();
        // Buckets are visited in registration order, and buckets with no list are skipped.
        for (String bucket : (ArrayList<String>) this.first) {
            List entries = (List) ((HashMap) this.second).get(bucket);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry entry : (List<RegistryEntry>) entries) {
                // An entry matches when its data class accepts the requested data class and its
                // resource class fits the requested one; a resource class already added is
                // skipped. Example: entry (Object, Drawable) with query (String, Object) adds
                // Drawable.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    /**
     * LiveData.postValue: later calls before the post runs just overwrite the pending value, so
     * observers see only the latest state.
     */
    public void setState(com.bumptech.glide.d_2 state) {
        ((MutableLiveData) this.first).postValue(state);
        // Success completes the one-shot result and failure fails it with the stored throwable.
        // Any other state, such as in progress, is only posted to observers.
        if (state instanceof SuccessState) {
            ((SettableResult) this.second).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            FailureState failure = (FailureState) state;
            ((SettableResult) this.second).setException(failure.throwable);
        }
    }

    /**
     * Builds the consent request from the app's manifest, the device, the screen and the window of
     * the given splash screen. Any failure reaches the caller unchanged through the catch below.
     */
    public ConsentRequest buildConsentParams(Splashscreen splashscreen, ConsentParameters parameters) {
        try {
            ArrayList testDeviceIds = new ArrayList();
            Context application = (Application) this.first;
            Context applicationContext = application.getApplicationContext();
            // Debug mode is on when running on an emulator or when the device's hashed id is in
            // testDeviceIds.
            int debugEnabled = !DeviceIds.isEmulator() && !testDeviceIds.contains(DeviceIds.hashedId(applicationContext)) ? 0 : 1;
            ConsentRequest request = new ConsentRequest(0);
            request.extras = Collections.emptyMap();
            request.debugFlags = Collections.emptyList();
            String missingLabel = null;
            String appId;
            if (!TextUtils.isEmpty(null)) {
                appId = null;
            } else {
                BaseBundle metaData = null;
                try {
                    // Reads the manifest meta-data; a missing package leaves it null.
                    metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (metaData != null) {
                    appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                } else {
                    appId = null;
                }
                // Without an application ID the build stops with a ConsentException carrying code
                // 3.
                if (TextUtils.isEmpty(appId)) {
                    throw new ConsentException("The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">", 3);
                }
            }
            request.appId = appId;
            List debugFlags;
            if (debugEnabled == 0) {
                debugFlags = Collections.emptyList();
            } else {
                ArrayList flags = new ArrayList();
                debugFlags = flags;
                // Debug mode adds only the flag that previews debug messages.
                flags.add(DebugFlag.PREVIEWING_DEBUG_MESSAGES);
            }
            request.debugFlags = debugFlags;
            request.extras = ((ExtrasProvider) this.second).getExtras();
            request.tagForUnderAge = Boolean.FALSE;
            // The default locale as a language tag, for example "en-US".
            request.languageTag = Locale.getDefault().toLanguageTag();
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.platform = 1;
            int sdkInt = Build.VERSION.SDK_INT;
            deviceInfo.sdkVersion = sdkInt;
            deviceInfo.model = Build.MODEL;
            deviceInfo.platform = 2;
            request.deviceInfo = deviceInfo;
            Configuration configuration = application.getResources().getConfiguration();
            application.getResources().getConfiguration();
            Vc screenInfo = new Vc(2, false);
            screenInfo.p_3 = Collections.emptyList();
            // The screen size in dp and the display density come from the current configuration
            // and metrics.
            screenInfo.m = configuration.screenWidthDp;
            screenInfo.n = configuration.screenHeightDp;
            screenInfo.o = application.getResources().getDisplayMetrics().density;
            List cutoutRects;
            // DisplayCutout exists only from API 28, so older devices report no cutouts.
            if (sdkInt < 28) {
                cutoutRects = Collections.emptyList();
            } else {
                Window window = splashscreen.getWindow();
                View decorView;
                // Any missing link in the chain of window, decor view, insets and cutout gives an
                // empty list rather than an exception.
                if (window == null) {
                    decorView = null;
                } else {
                    decorView = window.getDecorView();
                }
                WindowInsets insets;
                if (decorView == null) {
                    insets = null;
                } else {
                    insets = decorView.getRootWindowInsets();
                }
                DisplayCutout cutout;
                if (insets == null) {
                    cutout = null;
                } else {
                    cutout = insets.getDisplayCutout();
                }
                if (cutout == null) {
                    cutoutRects = Collections.emptyList();
                } else {
                    CompatChecks.verify(cutout);
                    ArrayList rects = new ArrayList();
                    // Null rects are skipped, and each remaining rect is copied into a CutoutRect.
                    for (Rect rect : cutout.getBoundingRects()) {
                        if (rect != null) {
                            CutoutRect bounds = new CutoutRect();
                            bounds.left = rect.left;
                            bounds.right = rect.right;
                            bounds.top = rect.top;
                            bounds.bottom = rect.bottom;
                            rects.add(bounds);
                        }
                    }
                    cutoutRects = rects;
                }
            }
            screenInfo.p_3 = cutoutRects;
            request.screenInfo = screenInfo;
            PackageInfo packageInfo = null;
            try {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            ValueHolder appInfo = new ValueHolder();
            appInfo.first = application.getPackageName();
            CharSequence applicationLabel = application.getPackageManager().getApplicationLabel(application.getApplicationInfo());
            // If the package manager returns no label, the app name stays null.
            appInfo.second = applicationLabel != null ? applicationLabel.toString() : missingLabel;
            if (packageInfo != null) {
                // Uses the long version code from API 28 and the int versionCode before that. It
                // stays unset if the package info could not be read.
                appInfo.third = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            }
            request.appInfo = appInfo;
            request.options = new SdkOptions(6);
            return request;
        } catch (Throwable thrown) {
            // Rethrows every failure, checked ones included, without wrapping, so callers see the
            // original ConsentException or error.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the return type is RuntimeException, a caller can write `throw rethrow(t)`,
        // which tells the compiler the branch ends there.
        throw (T) thrown;
    }
}
