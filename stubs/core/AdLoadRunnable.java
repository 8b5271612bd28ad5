// Stand-in for Google Mobile Ads' background load task (not served by any registry).
package core;

import android.os.RemoteException;

import adclient.AdRequestData;
import adclient.AdRequestFactory;
import adutil.AdLogger;
import ads.NativeAdLoader;

public final class AdLoadRunnable implements Runnable {
    public final NativeAdLoader loader;
    public final AdRequestData request;

    // kind is always 17, the load.
    public AdLoadRunnable(NativeAdLoader loader, int kind, AdRequestData request) {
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
