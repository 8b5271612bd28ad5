// Stand-in for Google Mobile Ads' internal component (error logger) (not served by any registry).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Yc {
    public void report(String where, Throwable t) {
        Log.e("Ads", where, t);
    }
}
