// Stand-in for Google Mobile Ads' VideoController (not served by any registry).
package app.video;

import app.click.VideoCallbacks;

public final class VideoControl {
    // No ad is ever served, so there is never a video.
    public boolean hasVideoContent() {
        return false;
    }

    /**
     * Drops the callbacks, which VideoController would keep.
     */
    public void setLifecycleCallbacks(VideoCallbacks callbacks) {
    }
}
