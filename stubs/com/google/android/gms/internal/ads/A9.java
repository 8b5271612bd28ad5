// Stand-in for Google Mobile Ads' event binder proxy (not served by any registry).
package com.google.android.gms.internal.ads;

public class A9 extends D3.a_2 {
}
