// Stand-in for ExoPlayer's DefaultAnalyticsCollector (shrunk, not served by any registry).
package analytics;

import android.os.Handler;
import android.os.Looper;

import util.HandlerWrapper;

public final class PlayerSession {
    public final HandlerWrapper handler = new HandlerWrapper(new Handler(Looper.getMainLooper()));
}
