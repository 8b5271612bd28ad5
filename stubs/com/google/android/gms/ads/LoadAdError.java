// Stand-in for Google Mobile Ads' LoadAdError (not served by any registry).
package com.google.android.gms.ads;

public final class LoadAdError {
    // the message
    public final Object c;

    public LoadAdError(String message) {
        this.c = message;
    }
}
