/*
 * Packs many unrelated small jobs into one Runnable: run switches on kind and casts target to the
 * type that branch expects, so a mismatched pair throws ClassCastException only when run. Jobs
 * include expiring a stored ID, settling worker futures, paging a theme list, driving progress and
 * playback screens and notifying remote listeners. Kind 10 re-posts this instance each animation
 * frame and kind 18 every 100 ms, while kind 5 posts a new kind-13 instance to the UI thread.
 * Constructors only store kind and target; the typed ones fix the kind and reject null.
 */
package app.ui.support;

import com.google.android.ump.UserMessagingPlatform;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import C.v_2;

import E0.k_2;
import E0.m_2;
import E0.n_2;

import com.google.android.ump.FormError;

import M2.L_2;

import N.V_2;

import X2.T0_2;
import X2.V0_2;
import X2.W0_2;
import X2.y_2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.A_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.Ec;
import com.google.android.gms.internal.ads.K5;
import com.google.android.gms.internal.ads.N9;
import com.google.android.gms.internal.ads.P7;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.CreateVideoService;
import com.velsavel.lib.album.service.ImageCreatorService;
import com.elbelix.wedding.video.GridThemeActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Activity_permission;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_12;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_5;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Splashscreen;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.OnClickAction;
import app.shared.AudioTrimThread;
import app.shared.PlaybackTask;
import app.click.ThemeItem;
import app.storage.FileStorage;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run; 0, 7, 27 and any other unlisted value fall into the default
     * branch, which casts target to com.bumptech.glide.m_2.
     */
    public final int kind;
    /**
     * Subject of the job, cast afresh in each branch and never checked against kind.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                C3.e_2 appSetStore = (C3.e_2) this.target;
                // Last-use time in ms, or -1 when the key is absent.
                long sh = C3.e_2.S((Context) appSetStore.l).getLong("app_set_id_last_used_time", -1L);
                // Expiry is last use plus 33696000000 ms (390 days): with last use at T the ID is
                // cleared on the first run after T + 390 days, while a missing time stays -1 and
                // nothing ever expires.
                if (sh != -1) {
                    sh += 33696000000L;
                } else {
                    sh = -1;
                }
                if (sh != -1 && System.currentTimeMillis() > sh) {
                    Context context = (Context) appSetStore.l;
                    // commit() writes synchronously and returns false on failure, which is only
                    // logged; the timestamp removal below still runs.
                    if (!C3.e_2.S(context).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    // The timestamp sits in the "app_set_id_storage" preferences, so it is removed
                    // on its own; a failure here is logged and the run ends either way.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Worker worker = (Worker) this.target;
                // doWork runs on whichever thread runs this job; its result or any Throwable
                // settles worker.q, so nothing escapes run and the future is completed either way.
                try {
                    m_2 result = worker.doWork();
                    worker.q.set(result);
                    return;
                } catch (Throwable th) {
                    worker.q.setException(th);
                    return;
                }
            case 3:
                FormError timeoutError = new FormError("Web view timed out.", 4);
                // getAndSet(null) takes and clears the callback in one step, so the timeout
                // reaches it at most once; a later run finds null and does nothing.
                UserMessagingPlatform.OnConsentFormLoadFailureListener callback = (UserMessagingPlatform.OnConsentFormLoadFailureListener) ((F3.j_2) this.target).i.getAndSet(null);
                if (callback != null) {
                    callback.onConsentFormLoadFailure(timeoutError.a());
                    return;
                }
                return;
            case 4:
                Splashscreen splashscreen = (Splashscreen) ((D0.m_2) this.target).m;
                // With a value in c.b the consent form is loaded; otherwise the LoadAdShared flag
                // is stored before loadBanner runs.
                if (splashscreen.consentInfo.c.b.get() != null) {
                    splashscreen.loadConsentForm();
                    return;
                }
                SharedPreferences.Editor edit = splashscreen.getSharedPreferences("LoadAdShared", 0).edit();
                edit.putBoolean("getLoadAdShared", true);
                edit.apply();
                splashscreen.loadBanner();
                return;
            case 5:
                PCPE_Act_12 pCPE_Act_12 = ((CreateVideoService) this.target).app.progressActivity;
                // With no progress screen attached, or one whose loaderView is null, the job does
                // nothing.
                if (pCPE_Act_12 == null || pCPE_Act_12.loaderView == null) {
                    return;
                }
                // View changes belong on the main thread, so the update is handed over as a
                // kind-13 job through runOnUiThread.
                pCPE_Act_12.runOnUiThread(new MultiTaskRunnable(13, pCPE_Act_12));
                return;
            case 6:
                ((L_2) this.target).d();
                return;
            case 8:
                app.shared.ProgressCallback loadMoreTask = (app.shared.ProgressCallback) this.target;
                ArrayList arrayList = ((GridThemeActivity) loadMoreTask.target).items;
                // Drops the last entry before the next page is appended; items must be non-empty
                // here or remove(-1) throws.
                arrayList.remove(arrayList.size() - 1);
                GridThemeActivity gridThemeActivity = (GridThemeActivity) loadMoreTask.target;
                // After the removal the old last index equals the new size, which is the position
                // reported as removed.
                gridThemeActivity.adapter.notifyItemRemoved(gridThemeActivity.items.size());
                int size = ((GridThemeActivity) loadMoreTask.target).items.size();
                // Pages hold 10 entries: with 20 items and 25 themes, end 30 exceeds 25, so
                // enabled is cleared and only indices 20 to 24 are added; with exactly 30 themes
                // enabled is cleared after adding 20 to 29.
                int end = size + 10;
                if (((GridThemeActivity) loadMoreTask.target).themeArray.length() < end) {
                    ((GridThemeActivity) loadMoreTask.target).enabled = false;
                    end = ((GridThemeActivity) loadMoreTask.target).themeArray.length();
                } else if (end == ((GridThemeActivity) loadMoreTask.target).themeArray.length()) {
                    ((GridThemeActivity) loadMoreTask.target).enabled = false;
                }
                for (int index = size; index < end; index++) {
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = ((GridThemeActivity) loadMoreTask.target).themeArray.getJSONObject(index);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    ThemeItem themeItem = new ThemeItem();
                    // A missing key throws at that field and leaves it and every later field
                    // unset, yet the item is still added; Filter_Name's value is discarded, but
                    // its absence still stops the remaining fields.
                    try {
                        themeItem.imageUrl = jSONObject.getString("Show_Image");
                        jSONObject.getString("Filter_Name");
                        themeItem.zipUrl = jSONObject.getString("Filter_Zip");
                        themeItem.videoLink = jSONObject.getString("VideoLink");
                        themeItem.photoCount = jSONObject.getString("PhotoNumber");
                        themeItem.size = jSONObject.getString("Size");
                        themeItem.song = jSONObject.getString("Song");
                        themeItem.artist = jSONObject.getString("Artist");
                        themeItem.album = jSONObject.getString("Album");
                        themeItem.creditBy = jSONObject.getString("Creditby");
                        themeItem.uploadBy = jSONObject.getString("Uploadby");
                        themeItem.description = jSONObject.getString("Description");
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    ((GridThemeActivity) loadMoreTask.target).items.add(themeItem);
                }
                // The adapter is refreshed with e reset, the last page too.
                ((GridThemeActivity) loadMoreTask.target).adapter.notifyDataSetChanged();
                ((GridThemeActivity) loadMoreTask.target).adapter.loading = false;
                return;
            case 9:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // TextUtils.isEmpty is true for null as well as "", so a missing class name also
                // ends with t set to a new E0.j_2.
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    n_2.d().c(ConstraintTrackingWorker.v, "No worker to delegate to.");
                    E0.j_2 failure = new E0.j_2();
                    constraintTrackingWorker.t.set(failure);
                    return;
                } else if ((constraintTrackingWorker.u = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.q)) != null) {
                    // Looks up this worker's own spec by id; without one there is nothing to
                    // track, and the run ends the same way as with no class name.
                    N0.i workSpec = F0.m_2.X(constraintTrackingWorker.getApplicationContext()).f.n().h(constraintTrackingWorker.getId().toString());
                    if (workSpec == null) {
                        E0.j_2 failure2 = new E0.j_2();
                        constraintTrackingWorker.t.set(failure2);
                        return;
                    }
                    J0.c_2 constraintsTracker = new J0.c_2(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                    // Tracking covers just this single spec; a(id) returning false is logged as
                    // unmet constraints and answered with a new k_2, the retry result.
                    constraintsTracker.b(Collections.singletonList(workSpec));
                    if (!constraintsTracker.a(constraintTrackingWorker.getId().toString())) {
                        n_2.d().b(ConstraintTrackingWorker.v, i0.CommandBuilder.concat("Constraints not met for delegate ", className, ". Requesting retry."));
                        k_2 retry = new k_2();
                        constraintTrackingWorker.t.set(retry);
                        return;
                    }
                    n_2.d().b(ConstraintTrackingWorker.v, w.c_2.c("Constraints met for delegate ", className));
                    try {
                        // run returns right after attaching the listener on the background
                        // executor, which is handed this worker and the delegate's future.
                        ListenableFuture startWork = constraintTrackingWorker.u.startWork();
                        startWork.addListener(new C.g_2(constraintTrackingWorker, startWork, 19, false), constraintTrackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable th2) {
                        n_2 logger = n_2.d();
                        String tag = ConstraintTrackingWorker.v;
                        logger.b(tag, i0.CommandBuilder.concat("Delegated worker ", className, " threw exception in startWork."), th2);
                        // Lock r guards flag s: when s is set a startWork throw is answered with a
                        // retry, otherwise with a new E0.j_2.
                        synchronized (constraintTrackingWorker.r) {
                            if (constraintTrackingWorker.s) {
                                n_2.d().b(tag, "Constraints were unmet, Retrying.");
                                k_2 retry2 = new k_2();
                                constraintTrackingWorker.t.set(retry2);
                                return;
                            }
                            E0.j_2 failure3 = new E0.j_2();
                            constraintTrackingWorker.t.set(failure3);
                            return;
                        }
                    }
                } else {
                    n_2.d().b(ConstraintTrackingWorker.v, "No worker to delegate to.");
                    E0.j_2 failure4 = new E0.j_2();
                    constraintTrackingWorker.t.set(failure4);
                    return;
                }
            case 10:
                T.g_2 autoScrollHelper = (T.g_2) this.target;
                // z marks scrolling as active; when it is false the job ends without re-posting
                // itself.
                if (autoScrollHelper.z) {
                    boolean needsReset = autoScrollHelper.x;
                    T.a_2 scroller = autoScrollHelper.l;
                    // x asks for a restart of the scroller's timing: e and f become now, g goes
                    // back to -1 and h to 0.5.
                    if (needsReset) {
                        autoScrollHelper.x = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = currentAnimationTimeMillis;
                        scroller.g = -1L;
                        scroller.f = currentAnimationTimeMillis;
                        scroller.h = 0.5f;
                    }
                    // Scrolling continues while g is unset (0 or less) or now is still within g +
                    // i, and h() returns true; otherwise z is cleared and the loop stops.
                    if ((scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) && autoScrollHelper.h()) {
                        boolean needsCancel = autoScrollHelper.y;
                        View view = autoScrollHelper.n;
                        // y requests a single ACTION_CANCEL (action 3) event at 0,0 so the view
                        // ends any gesture it was tracking before scrolling starts.
                        if (needsCancel) {
                            autoScrollHelper.y = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // f is set on every restart, so 0 here means the scroller was never
                        // started.
                        if (scroller.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentAnimationTimeMillis2);
                        long elapsed = currentAnimationTimeMillis2 - scroller.f;
                        scroller.f = currentAnimationTimeMillis2;
                        // The factor 4v - 4v² peaks at 1 for v = 0.5 and is 0 at v = 0 or 1; for
                        // example 16 ms elapsed, v = 0.5 and d = 2 give a delta of 32, and the int
                        // cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                        autoScrollHelper.B.scrollListBy(delta);
                        WeakHashMap viewMap = V_2.a;
                        // Re-posts this same runnable for the next animation frame, so it repeats
                        // until the condition above fails.
                        view.postOnAnimation(this);
                        return;
                    }
                    autoScrollHelper.z = false;
                    return;
                }
                return;
            case 11:
                ((W.d_2) this.target).n(0);
                return;
            case 12:
                // Duration 0 is Toast.LENGTH_SHORT; the activity is the target field of the
                // OnClickAction held here.
                Toast.makeText((Activity_permission) ((OnClickAction) this.target).target, "Please Give Permission First !!!", 0).show();
                return;
            case 13:
                // Evaluates to 75 + 25 = 100 on every run, so the screen shows "Creating Video
                // 100%" and the download view gets 1.0.
                int progress = (int) (100 * 75.0f / 100.0f) + 25;
                PCPE_Act_12 progressScreen = (PCPE_Act_12) this.target;
                progressScreen.loaderView.setProgress(progress);
                TextView statusText = progressScreen.statusText;
                statusText.setText(String.format("Creating Video %02d%%", progress));
                progressScreen.downloadView.setProgressInternal(progress / 100.0f);
                return;
            case 14:
                PCPE_Act_3 trimActivity = ((AudioTrimThread) this.target).activity;
                ProgressDialog progressDialog = PCPE_Act_3.progressDialog;
                trimActivity.getClass();
                return;
            case 15:
                androidx.appcompat.app.AppCompatActivity errorActivity = (PCPE_Act_3) ((app.adapter.BackgroundTask) this.target).secondary;
                errorActivity.getResources().getText(R.string.read_error);
                ProgressDialog progressDialog2 = PCPE_Act_3.progressDialog;
                errorActivity.getClass();
                return;
            case 16:
                // Clears the busy flag and the pending images and sets minCount to
                // Integer.MAX_VALUE before the service starts, passing the current theme as the
                // selected_theme extra.
                MyApplication.busy = false;
                PCPE_Act_4 pCPE_Act_4 = (PCPE_Act_4) this.target;
                pCPE_Act_4.app.pendingImages.clear();
                MyApplication myApplication = pCPE_Act_4.app;
                myApplication.minCount = Integer.MAX_VALUE;
                Intent intent = new Intent(pCPE_Act_4.getApplicationContext(), ImageCreatorService.class);
                intent.putExtra("selected_theme", pCPE_Act_4.app.getCurrentTheme());
                pCPE_Act_4.startService(intent);
                return;
            case 17:
                PlaybackTask playbackTask = (PlaybackTask) this.target;
                try {
                    PCPE_Act_4 previewActivity = playbackTask.activity;
                    int mode = PCPE_Act_4.DEFAULT_INDEX;
                    previewActivity.startAudioPlayback();
                } catch (IOException e12) {
                    // A failed prepare is rethrown unchecked, so play() is not reached.
                    throw new RuntimeException(e12);
                }
                // Reached only when startAudioPlayback returned normally.
                playbackTask.activity.playbackController.play();
                return;
            case 18:
                PCPE_Act_5 pCPE_Act_5 = (PCPE_Act_5) this.target;
                // A user pause ends the loop, because the job returns without re-posting itself
                // and resumes only if it is posted again.
                if (pCPE_Act_5.pausedByUser) {
                    return;
                }
                pCPE_Act_5.seekTargetMs = pCPE_Act_5.videoView.getCurrentPosition();
                // lastPosition grows by the 100 ms delay on each tick, for example by 1000 after
                // ten ticks, whatever the video's real position.
                pCPE_Act_5.lastPosition += 100;
                pCPE_Act_5.elapsedText.setText(FileStorage.formatTime(pCPE_Act_5.videoView.getCurrentPosition()));
                pCPE_Act_5.durationText.setText(FileStorage.formatTime(pCPE_Act_5.videoView.getDuration()));
                pCPE_Act_5.seekBar.setProgress(pCPE_Act_5.seekTargetMs);
                // Re-posts itself every 100 ms for as long as the user has not paused.
                pCPE_Act_5.handler.postDelayed(this, 100L);
                return;
            case 19:
                // The listener is read two fields deep from target; null means there is no one to
                // notify, and a RemoteException from y(1) is logged rather than thrown.
                y_2 adListener = ((T0_2) this.target).l.l;
                if (adListener != null) {
                    try {
                        adListener.y(1);
                        return;
                    } catch (RemoteException e13) {
                        b3.j_2.j("Could not notify onAdFailedToLoad event.", e13);
                        return;
                    }
                }
                return;
            case 20:
                // Same as kind 19, except the listener is read straight from target's l field.
                y_2 adListener2 = ((V0_2) this.target).l;
                if (adListener2 != null) {
                    try {
                        adListener2.y(1);
                        return;
                    } catch (RemoteException e14) {
                        b3.j_2.j("Could not notify onAdFailedToLoad event.", e14);
                        return;
                    }
                }
                return;
            case 21:
                N9 completeListener = ((W0_2) this.target).l;
                if (completeListener != null) {
                    try {
                        // Reports completion with an empty list; a RemoteException is logged and
                        // swallowed.
                        completeListener.I1(Collections.emptyList());
                        return;
                    } catch (RemoteException e15) {
                        b3.j_2.j("Could not notify onComplete event.", e15);
                        return;
                    }
                }
                return;
            case 22:
                Ec remoteListener = (Ec) this.target;
                // Here target itself is the listener, so this check covers a null target.
                if (remoteListener != null) {
                    try {
                        remoteListener.y(1);
                        return;
                    } catch (RemoteException e16) {
                        b3.j_2.k("#007 Could not call remote method.", e16);
                        return;
                    }
                }
                return;
            case 23:
                Z2.b_2 overlay = (Z2.b_2) this.target;
                // n is finished only when s is set; otherwise the job has no effect.
                if (overlay.s) {
                    overlay.n.finish();
                    return;
                }
                return;
            case 24:
                ((Z2.d_2) this.target).p();
                return;
            case 25:
                Thread.currentThread();
                v_2 delegate = (v_2) this.target;
                delegate.getClass();
                delegate.a0();
                return;
            case 26:
                a3.E_2 contentFetcher = (a3.E_2) this.target;
                // Work starts only when b is set, i() and j() are not both true, and P7.b.p()
                // yields true; any failed condition just returns.
                if (contentFetcher.b) {
                    if (!contentFetcher.i() || !contentFetcher.j()) {
                        if (((Boolean) P7.b.p()).booleanValue()) {
                            // Lock a guards the lazily created e, so concurrent runs share one K5
                            // instance, and nothing is created while no main looper exists.
                            synchronized (contentFetcher.a) {
                                if (Looper.getMainLooper() != null) {
                                    if (contentFetcher.e == null) {
                                        contentFetcher.e = new K5();
                                    }
                                    K5 hashThread = contentFetcher.e;
                                    boolean alreadyStarted;
                                    // l is tested and set under lock n, so start() is reached at
                                    // most once per K5 from this job; a repeat only logs.
                                    synchronized (hashThread.n) {
                                        alreadyStarted = hashThread.l;
                                        if (alreadyStarted) {
                                            b3.j_2.d("Content hash thread already started, quitting...");
                                        } else {
                                            hashThread.l = true;
                                        }
                                    }
                                    if (!alreadyStarted) {
                                        hashThread.start();
                                    }
                                    b3.j_2.h("start fetching content...");
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 28:
                Object obj;
                // Takes f and resets it to A_2.k under lock a, then calls e outside the lock so
                // e's work never holds a; a value stored after the swap waits for a later run.
                synchronized (((A_2) this.target).a) {
                    obj = ((A_2) this.target).f;
                    ((A_2) this.target).f = A_2.k;
                }
                ((A_2) this.target).e(obj);
                return;
            default:
                com.bumptech.glide.m_2 requestManager = (com.bumptech.glide.m_2) this.target;
                requestManager.n.f(requestManager);
                return;
        }
    }

    /**
     * Kind and target are stored unchecked, so the caller must pair them correctly.
     */
    public MultiTaskRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The Serializable argument is not kept; only kind and target are stored.
     */
    public MultiTaskRunnable(Object obj, Serializable serializable, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Fixes kind 25; getClass() throws NullPointerException on a null delegate, so a null fails at
     * construction, not inside run.
     */
    public MultiTaskRunnable(v_2 delegate) {
        this.kind = 25;
        delegate.getClass();
        this.target = delegate;
    }

    /**
     * Fixes kind 19 and rejects a null target in the same way.
     */
    public MultiTaskRunnable(T0_2 failedLoadNotifier) {
        this.kind = 19;
        failedLoadNotifier.getClass();
        this.target = failedLoadNotifier;
    }

    /**
     * Fixes kind 20 and rejects a null target in the same way.
     */
    public MultiTaskRunnable(V0_2 failedLoadNotifier) {
        this.kind = 20;
        failedLoadNotifier.getClass();
        this.target = failedLoadNotifier;
    }

    /**
     * Fixes kind 14; the text and the exception are not stored.
     */
    public MultiTaskRunnable(AudioTrimThread audioTrimThread, CharSequence charSequence, Exception exc) {
        this.kind = 14;
        this.target = audioTrimThread;
    }
}
