// Stand-in for Google Mobile Ads' AdView, the banner (not served by any registry).
package Q2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import X2.x_2;

public class h extends FrameLayout {
    public x_2 listener;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdListener(x_2 listener) {
        this.listener = listener;
    }

    // loadAd: fails with code 3 (no fill) to the listener set by the time the post runs.
    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.y(3);
            }
        });
    }

    // pause, resume, destroy
    public void c() {
    }

    public void d() {
    }

    public void a() {
    }
}
