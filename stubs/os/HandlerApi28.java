// Stand-in for androidx core's HandlerCompat.Api28Impl (renamed by the shrinker).
package os;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
