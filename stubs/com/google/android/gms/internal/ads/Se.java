// Stand-in for Google Mobile Ads' FutureCallback (not served by any registry).
package com.google.android.gms.internal.ads;

public interface Se {
    void E(Throwable throwable);

    void b(Object result);
}
