// Stand-in for Play services' Preconditions and Objects helpers (not served by any registry).
package t3;

import android.os.Looper;

import java.util.Objects;

public final class v_2 {
    public static boolean g(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
