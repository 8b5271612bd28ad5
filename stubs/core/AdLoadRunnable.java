// Stand-in for Google Mobile Ads' background load task (not served by any registry).
package core;

import android.os.RemoteException;

import adclient.AdRequestData;
import adclient.AdRequestFactory;
import adutil.AdLogger;
import com.google.android.gms.ads.AdLoader;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader loader;
    public final AdRequestData request;

    // kind is always 17, the load.
    public AdLoadRunnable(AdLoader loader, int kind, AdRequestData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.delegate.loadAd(AdRequestFactory.create(loader.context, request));
        } catch (RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }
}
