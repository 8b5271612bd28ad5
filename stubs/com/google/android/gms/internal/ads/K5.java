// Stand-in for Google Mobile Ads' content-hash thread (not served by any registry).
package com.google.android.gms.internal.ads;

public final class K5 extends Thread {
    public boolean l;
    public final Object n = new Object();
}
