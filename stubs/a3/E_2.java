// Stand-in for Google Mobile Ads' content fetcher (not served by any registry).
package a3;

import com.google.android.gms.internal.ads.K5;

public class E_2 {
    public boolean b;
    public final Object a = new Object();
    public K5 e;

    public boolean i() {
        return false;
    }

    public boolean j() {
        return false;
    }
}
