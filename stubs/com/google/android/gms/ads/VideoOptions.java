// Stand-in for Google Mobile Ads' VideoOptions and VideoOptions.Builder (not served by any registry).
package com.google.android.gms.ads;

public final class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public boolean startMuted;
    }
}
