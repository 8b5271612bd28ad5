// Stand-in for Google Mobile Ads' logger (not served by any registry).
package b3;

import android.util.Log;

/**
 * Writes each message to Android's log under the tag Ads; h and i both log at info, g and k both
 * at error.
 */
public final class j_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message) {
        Log.i("Ads", message);
    }

    public static void i(String message) {
        Log.i("Ads", message);
    }

    public static void g(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void j(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void k(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
