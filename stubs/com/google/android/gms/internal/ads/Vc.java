// Stand-in for Google Mobile Ads' UMP screen info (not served by any registry).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class Vc {
    public List p_3;
    public int m;
    public int n;
    public float o;

    public Vc(int type, boolean flag) {
    }
}
