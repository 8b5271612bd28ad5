// Stand-in for ExoPlayer's PlaybackInfo (shrunk, not served by any registry).
package playback;

import app.source.MediaPeriodId;

public class PlaybackInfo implements Cloneable {
    public int state = 1;
    public MediaPeriodId periodId = new MediaPeriodId(new Object());
    public Timeline timeline;
    public boolean sleepingForOffload;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;

    public PlaybackInfo(Timeline timeline) {
        this.timeline = timeline;
    }

    public PlaybackInfo withState(int state) {
        try {
            PlaybackInfo copy = (PlaybackInfo) clone();
            copy.state = state;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public PlaybackInfo copyWithoutOffload() {
        PlaybackInfo copy = withState(state);
        copy.sleepingForOffload = false;
        return copy;
    }

    /**
     * Drops loadingPeriodId and returns a plain copy, unlike ExoPlayer, which stores it in the
     * copy.
     */
    public PlaybackInfo withLoadingPeriodId(MediaPeriodId loadingPeriodId) {
        return withState(state);
    }
}
