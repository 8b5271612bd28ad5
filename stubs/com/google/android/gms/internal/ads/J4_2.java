// Stand-in for Google Mobile Ads' ad-data exception (not served by any registry).
package com.google.android.gms.internal.ads;

public final class J4_2 extends Exception {
}
