// Stand-in for WorkManager's Worker (work-runtime is not on the class path; shrinker-renamed members).
package androidx.work;

import app.future.SettableResult;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class Worker {
    // the result future
    public SettableResult q = new SettableResult();

    public abstract E0.m_2 doWork();

    /**
     * Abstract here, whereas WorkManager's own Worker implements it by calling doWork.
     */
    public abstract ListenableFuture startWork();
}
