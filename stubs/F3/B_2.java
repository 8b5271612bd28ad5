// Stand-in for the UMP consent SDK's main-thread handler (not served by any registry).
package F3;

import android.os.Handler;
import android.os.Looper;

public final class B_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
