// Stand-in for Google Mobile Ads' AdView, the banner (not served by any registry).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import X2.x_2;

public class AdView extends FrameLayout {
    public x_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(x_2 listener) {
        this.listener = listener;
    }

    // Fails with code 3 (no fill) to the listener set by the time the post runs.
    public void loadAd(AdRequest request) {
        // The SDK fetches a banner here; this stub ignores unit id and size and never loads.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.y(3);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
