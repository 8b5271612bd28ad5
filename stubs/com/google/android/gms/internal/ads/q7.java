// Stand-in for Google Mobile Ads' flag key (not served by any registry).
package com.google.android.gms.internal.ads;

public final class q7 {
    // the default value
    public final Object a;

    public q7(Object a) {
        this.a = a;
    }
}
