// Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry).
package c3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import Q2.f_2;
import Q2.k_2;
import Q2.u_2;

public class a_2 {
    // load: no ad is ever served, so every request fails with "No fill.", posted as the SDK does.
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new k_2("No fill.")));
    }

    // show
    public void c(Activity activity) {
    }

    // setFullScreenContentCallback
    public void b(u_2 callback) {
    }
}
