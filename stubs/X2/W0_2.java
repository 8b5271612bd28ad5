// Stand-in for Google Mobile Ads' failing loader (not served by any registry).
package X2;

import com.google.android.gms.internal.ads.N9;

public final class W0_2 {
    public N9 l;
}
