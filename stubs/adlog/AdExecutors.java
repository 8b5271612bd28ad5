// Stand-in for Google Mobile Ads' background executor (not served by any registry).
package adlog;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = AsyncTask.THREAD_POOL_EXECUTOR;
}
