// Stand-in for Google Mobile Ads' AdLoader.Builder (not served by any registry).
package Q2;

import android.content.Context;
import android.os.RemoteException;

import X2.x_2;
import app.nativead.NativeAdCallback;
import com.google.android.gms.internal.ads.r8;

public final class c_2 {
    public final Context context;
    // The SDK's remote builder; here the builder serves as its own.
    public final c_2 b = this;
    public x_2 listener;

    public c_2(Context context, String adUnitId) {
        this.context = context;
    }

    // forNativeAd: no ad is ever delivered to it.
    public void b(NativeAdCallback callback) {
    }

    // setNativeAdOptions
    public void g2(r8 options) throws RemoteException {
    }

    // withAdListener
    public void c(x_2 listener) {
        this.listener = listener;
    }

    // build
    public d_2 a() {
        return new d_2(context, listener);
    }
}
