// Stand-in for Google Mobile Ads' flag holder (not served by any registry).
package com.google.android.gms.internal.ads;

public final class P7 {
    public static final V7 b = new V7(Boolean.FALSE);
}
