// Stand-in for ExoPlayer's Assertions and Log (shrunk, not served by any registry).
package util;

import android.util.Log;

public final class Preconditions {
    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
