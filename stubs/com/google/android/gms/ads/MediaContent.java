// Stand-in for Google Mobile Ads' MediaContent (not served by any registry).
package com.google.android.gms.ads;

import app.video.VideoControl;

public final class MediaContent {
    // getVideoController
    public VideoControl a() {
        return new VideoControl();
    }
}
