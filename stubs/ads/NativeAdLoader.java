// Stand-in for Google Mobile Ads' AdLoader (not served by any registry).
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import X2.x_2;

public final class NativeAdLoader {
    public final Context context;
    // The SDK's remote loader; here the loader serves as its own.
    public final NativeAdLoader delegate = this;
    public final x_2 listener;

    public NativeAdLoader(Context context, x_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    // No ad is ever served, so the ad listener hears code 3 (no fill), posted.
    public void loadAd(Object request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> listener.y(3));
    }
}
