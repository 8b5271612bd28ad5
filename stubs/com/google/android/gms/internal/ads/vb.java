// Stand-in for Google Mobile Ads' NativeAd (not served by any registry).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;

// Never made: no ad is ever served.
public class vb {
    // icon
    public Zi c;

    // destroy
    public void e() {
    }

    // headline, body, call to action, price, store, advertiser
    public CharSequence b() { return null; }
    public CharSequence a() { return null; }
    public CharSequence g() { return null; }
    public CharSequence i() { return null; }
    public CharSequence k() { return null; }
    public CharSequence f() { return null; }

    // star rating
    public Double j() { return null; }

    public MediaContent h() { return null; }
}
