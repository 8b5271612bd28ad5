// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (not served by any registry).
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public Builder(int type) {
        }
    }
}
