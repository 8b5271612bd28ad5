// Stand-in for Google Mobile Ads' LoadAdError (not served by any registry).
package com.google.android.gms.ads;

public final class LoadAdError {
    public final Object message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
