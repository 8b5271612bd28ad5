// Stand-in for Google Mobile Ads' AdLoader.Builder (not served by any registry).
package ads;

import android.content.Context;
import android.os.RemoteException;

import X2.x_2;
import app.nativead.NativeAdCallback;
import com.google.android.gms.internal.ads.r8;

public final class AdLoaderBuilder {
    public final Context context;
    // The SDK's remote builder; here the builder serves as its own.
    public final AdLoaderBuilder delegate = this;
    public x_2 listener;

    public AdLoaderBuilder(Context context, String adUnitId) {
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

    public NativeAdLoader build() {
        return new NativeAdLoader(context, listener);
    }
}
