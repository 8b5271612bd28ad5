// Stand-in for Google Mobile Ads' background load task (not served by any registry).
package tasks;

import android.os.RemoteException;

import adlog.AdLogger;
import com.google.android.gms.ads.AdLoader;
import adrequest.AdRequest;
import adrequest.AdRequestFactory;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader loader;
    public final AdRequest request;

    // kind is always 17, the load.
    public AdLoadRunnable(AdLoader loader, int kind, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.delegate.loadAd(AdRequestFactory.create(loader.context, request));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load ad.", e);
        }
    }
}
