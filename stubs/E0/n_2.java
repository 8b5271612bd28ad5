// Stand-in for WorkManager's Logger (shrinker-renamed).
package E0;

import android.util.Log;

public final class n_2 {
    private static final n_2 instance = new n_2();

    public static n_2 d() {
        return instance;
    }

    /**
     * Logs every debug message, while WorkManager's default logger drops debug output below its
     * INFO level.
     */
    public void b(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
