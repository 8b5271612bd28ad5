// Stand-in for Google Mobile Ads' flag store (not served by any registry).
package X2;

import com.google.android.gms.internal.ads.q7;

public final class s_2 {
    public static final s_2 d = new s_2();
    // The SDK's flag store; here the settings serve as their own.
    public final s_2 c = this;

    // Every flag keeps its default.
    public Object a(q7 flag) {
        return flag.a;
    }
}
