// Stand-in for Google Mobile Ads' background executor (not served by any registry).
package b3;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class c_2 {
    public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
}
