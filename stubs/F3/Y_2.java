// Stand-in for the UMP consent SDK's consent information update (not served by any registry).
package F3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Y_2 implements Runnable {
    public final InfoUpdateListener listener;

    // The failure listener is never called: without a server there is nothing to fail.
    public Y_2(b_2 root, Activity activity, e3.e_2 parameters, InfoUpdateListener listener, Object failure, int type) {
        this.listener = listener;
    }

    // No consent server: the information is up to date and no form is available (c.b stays empty).
    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(listener::onConsentInfoUpdateSuccess);
    }
}
