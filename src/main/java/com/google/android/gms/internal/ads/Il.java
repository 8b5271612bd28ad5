/*
 * Adapts a FullScreenAdCallback to Ml. Load failures are turned into a reason string by Ml.E3 and
 * passed to F3. Loaded ads go to C3 together with the key fixed at construction.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenAdCallback;
import com.google.android.gms.ads.LoadAdError;
import java.util.Objects;

public final class Il extends FullScreenAdCallback {

    /**
     * Chooses the type onAdLoaded casts to: 0 for R5, 1 for Gc, and any other value for Lc.
     */
    public final int d;
    public final String e;
    public final Ml f;

    public Il(Ml ml, String key, int i) {
        this.d = i;
        this.e = key;
        Objects.requireNonNull(ml);
        f = ml;
    }

    @Override // FullScreenAdCallback
    public final void onAdFailedToLoad(LoadAdError failure) {
        // Every value of d takes the same path, so failure reporting does not depend on the ad
        // type.
        switch (d) {
            case 0:
                String reason = Ml.E3(failure);
                f.F3(reason);
                return;
            case 1:
                reason = Ml.E3(failure);
                f.F3(reason);
                return;
            default:
                reason = Ml.E3(failure);
                f.F3(reason);
                return;
        }
    }

    @Override // FullScreenAdCallback
    public final void onAdLoaded(Object obj) {
        switch (d) {
            case 0:
                String key = e;
                // The cast must match d, because an object of another type throws
                // ClassCastException before C3 runs.
                R5 r5 = (R5) obj;
                f.C3(key, r5);
                return;
            case 1:
                String gcKey = e;
                Gc gc = (Gc) obj;
                f.C3(gcKey, gc);
                return;
            default:
                String lcKey = e;
                Lc lc = (Lc) obj;
                f.C3(lcKey, lc);
                return;
        }
    }
}
