// Stand-in for Google Mobile Ads' background executor (not served by any registry).
package adutil;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class AdExecutor {
    public static final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
}
