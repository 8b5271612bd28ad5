// Stand-in for Google Mobile Ads' flag holder (not served by any registry).
package com.google.android.gms.internal.ads;

public final class V7 {
    // off, so loads take the direct path
    public static final V7 c = new V7(Boolean.FALSE);
    public final Object a;

    public V7(Object a) {
        this.a = a;
    }

    public Object p() {
        return a;
    }
}
