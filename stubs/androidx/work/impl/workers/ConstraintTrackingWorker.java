// Stand-in for WorkManager's ConstraintTrackingWorker (work-runtime is not on the class path; shrinker-renamed members).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;

import app.future.SettableResult;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class ConstraintTrackingWorker {
    public static String v = "ConstraintTrkngWrkr";
    public Context context;
    public final UUID id = UUID.randomUUID();
    public SettableResult t = new SettableResult();
    // the delegate, its parameters, the lock and the constraints-unmet flag
    public Worker u;
    public Object q;
    public final Object r = new Object();
    public boolean s;

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public UUID getId() {
        return id;
    }

    public Data getInputData() {
        // Always empty here; WorkManager supplies the enqueued input data.
        return new Data();
    }

    public Factory getWorkerFactory() {
        return new Factory();
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        // Runs on the caller's thread; WorkManager uses a background pool.
        return Runnable::run;
    }

    public static final class Data {
        // getString: no input data here
        public String b(String key) {
            return null;
        }
    }

    public static final class Factory {
        // createWorker: no worker classes here
        public Worker a(Context context, String className, Object parameters) {
            // Always null here; WorkManager's factory builds the worker reflectively.
            return null;
        }
    }
}
