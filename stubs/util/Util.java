// Stand-in for ExoPlayer's util.Util as the app's shrunk copy names it (not served by any registry).
package util;

import android.app.Activity;

public final class Util {
    public static final String deviceInfo = com.google.android.exoplayer2.util.Util.DEVICE_DEBUG_INFO;
    public static final int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;

    public static void setupPlayerView(Activity activity) {
    }

    public static long toMicros(long timeMs) {
        return com.google.android.exoplayer2.util.Util.msToUs(timeMs);
    }

    public static long toMillis(long timeUs) {
        return com.google.android.exoplayer2.util.Util.usToMs(timeUs);
    }
}
