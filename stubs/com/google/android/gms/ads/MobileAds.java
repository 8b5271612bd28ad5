// Stand-in for Google Mobile Ads' MobileAds (not served by any registry).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    // initialize: there is no SDK to start, so the listener hears at once (posted) with no status.
    public static void a(Context context, OnInitializationCompleteListener listener) {
        // Status is null here; the SDK passes adapter states.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }
}
