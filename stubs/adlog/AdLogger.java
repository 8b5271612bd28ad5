// Stand-in for Google Mobile Ads' logger (not served by any registry).
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void logWarning(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
