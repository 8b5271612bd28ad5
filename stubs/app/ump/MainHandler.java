// Stand-in for the UMP consent SDK's main-thread handler (not served by any registry).
package app.ump;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
