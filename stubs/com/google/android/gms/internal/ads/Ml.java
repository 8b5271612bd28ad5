// Stand-in for Google Mobile Ads' offline ad manager (not served by any registry).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public class Ml {
    public static String E3(LoadAdError error) {
        return (String) error.message;
    }

    public void F3(String reason) {
    }

    public void C3(String key, Object ad) {
    }
}
