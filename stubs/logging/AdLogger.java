// Stand-in for Google Mobile Ads' logger (not served by any registry).
package logging;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
