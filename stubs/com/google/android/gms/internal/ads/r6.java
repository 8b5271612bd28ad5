// Stand-in for Google Mobile Ads' string helper (not served by any registry).
package com.google.android.gms.internal.ads;

public final class r6 {
    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    public static String l(StringBuilder sb, String b, String c) {
        return sb.append(b).append(c).toString();
    }
}
