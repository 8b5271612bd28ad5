// Stand-in for Google Mobile Ads' internal component (not served by any registry).
package com.google.android.gms.internal.ads;

public class A1_2 {
    public A1_2(int type) {
    }
}
