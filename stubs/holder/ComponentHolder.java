// Stand-in for a Google Mobile Ads component (not served by any registry).
package holder;

import com.google.android.gms.internal.ads.I9;

import config.ConfigStore;

public final class ComponentHolder {
    public ComponentHolder(I9 component, ConfigStore config) {
    }
}
