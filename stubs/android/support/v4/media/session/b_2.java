// Stand-in for a shrinker-merged static-helper class: Universal Image Loader's log calls, a frame scaler and an ads event logger.
package android.support.v4.media.session;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

public final class b_2 {
    // The frame overlay at the video size, 720x480.
    public static Bitmap E(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 720, 480, true);
    }

    public static void s(int priority, Throwable t, String message) {
        Log.println(priority, "ImageLoader", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }

    public static void m(Throwable t) {
        Log.e("ImageLoader", "", t);
    }

    public static void j(String message) {
        Log.d("ImageLoader", message);
    }

    // Ads event logging: no ads SDK here.
    public static void O(Object eventLogger, String event, Pair... params) {
    }
}
