// Stand-in for Google Mobile Ads' flag store (not served by any registry).
package adrequest;

import com.google.android.gms.internal.ads.q7;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    // The SDK's flag store; here the settings serve as their own.
    public final AdSettings flags = this;

    // Every flag keeps its default.
    public Object get(q7 flag) {
        return flag.a;
    }
}
