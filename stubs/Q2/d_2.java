// Stand-in for Google Mobile Ads' AdLoader (not served by any registry).
package Q2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import X2.x_2;

public final class d_2 {
    public final Context a;
    // The SDK's remote loader; here the loader serves as its own.
    public final d_2 b = this;
    public final x_2 listener;

    public d_2(Context context, x_2 listener) {
        this.a = context;
        this.listener = listener;
    }

    // loadAd: no ad is ever served, so the ad listener hears code 3 (no fill), posted.
    public void B2(Object request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> listener.y(3));
    }
}
