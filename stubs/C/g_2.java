// Stand-in for a shrinker-merged Runnable of Google Mobile Ads (background load) and WorkManager (not served by any registry).
package C;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import X2.G0_2;
import X2.j1_2;

public final class g_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    // kind 17: the ad load, (loader, request)
    public g_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind 19: the delegated worker's listener, (worker, future)
    public g_2(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kind 19 would hand the delegated worker's result on; this app never schedules work.
        if (kind != 17) {
            return;
        }
        AdLoader loader = (AdLoader) first;
        try {
            loader.delegate.loadAd(j1_2.a(loader.context, (G0_2) second));
        } catch (RemoteException e) {
            b3.j_2.g("Failed to load ad.", e);
        }
    }
}
