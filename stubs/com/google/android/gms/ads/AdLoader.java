// Stand-in for Google Mobile Ads' AdLoader and AdLoader.Builder (not served by any registry).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import X2.x_2;
import app.nativead.NativeAdCallback;
import com.google.android.gms.internal.ads.r8;

public final class AdLoader {
    public final Context context;
    // The SDK's remote loader; here the loader serves as its own.
    public final AdLoader delegate = this;
    public final x_2 listener;

    public AdLoader(Context context, x_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    // No ad is ever served, so the ad listener hears code 3 (no fill), posted.
    public void loadAd(Object request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> listener.y(3));
    }

    public static final class Builder {
        public final Context context;
        // The SDK's remote builder; here the builder serves as its own.
        public final Builder delegate = this;
        public x_2 listener;

        /**
         * The ad unit ID is dropped and a null context is accepted, whereas the Google Mobile Ads
         * builder checks the context.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        // No ad is ever delivered to it.
        public void forNativeAd(NativeAdCallback callback) {
        }

        public void setNativeAdOptions(r8 options) throws RemoteException {
        }

        public void withAdListener(x_2 listener) {
            this.listener = listener;
        }

        public AdLoader build() {
            return new AdLoader(context, listener);
        }
    }
}
