// Stand-in for Google Mobile Ads' VideoOptionsParcel (not served by any registry).
package X2;

import com.google.android.gms.ads.VideoOptions;

public final class f1_2 {
    public f1_2(VideoOptions options) {
    }
}
