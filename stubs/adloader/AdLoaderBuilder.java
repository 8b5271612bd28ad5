// Stand-in for Google Mobile Ads' AdLoader.Builder (not served by any registry).
package adloader;

import android.content.Context;
import android.os.RemoteException;

import X2.x_2;
import app.nativead.NativeAdCallback;
import com.google.android.gms.internal.ads.r8;

public final class AdLoaderBuilder {
    public final Context context;
    // The SDK's remote builder; here the builder serves as its own.
    public final AdLoaderBuilder service = this;
    public x_2 listener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
    }

    // forNativeAd: no ad is ever delivered to it.
    public void withAdListener(NativeAdCallback callback) {
    }

    public void setNativeOptions(r8 options) throws RemoteException {
    }

    // withAdListener
    public void withViewCallback(x_2 listener) {
        this.listener = listener;
    }

    public AdLoader build() {
        return new AdLoader(context, listener);
    }
}
