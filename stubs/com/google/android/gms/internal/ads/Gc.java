// Stand-in for Google Mobile Ads' loaded ad (not served by any registry).
package com.google.android.gms.internal.ads;

public class Gc {
}
