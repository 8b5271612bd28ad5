// Stand-in for Google Mobile Ads' event record and component, merged by the shrinker (not served by any registry).
package com.google.android.gms.internal.ads;

public final class c6 {
    public long l;
    public String n;
    public int o;

    public c6(String format) {
    }

    public c6(int type) {
    }

    // serialise
    public static String b(c6 event) {
        return event.n;
    }
}
