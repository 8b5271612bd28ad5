// Stand-in for Google Mobile Ads' OnNativeAdLoadedListener (not served by any registry).
package app.nativead;

import com.google.android.gms.internal.ads.vb;

public interface NativeAdCallback {
    void showNativeAd(vb ad);
}
