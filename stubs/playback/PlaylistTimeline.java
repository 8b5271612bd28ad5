// Stand-in for ExoPlayer's PlaylistTimeline (shrunk, not served by any registry).
package playback;

import java.util.ArrayList;

import shuffle.ShuffleIndices;

public class PlaylistTimeline extends Timeline {
    public static int SENTINEL;
    public final ArrayList holders;
    public final int windowCount;

    public PlaylistTimeline(ArrayList holders, ShuffleIndices shuffleOrder) {
        this.holders = holders;
        this.windowCount = holders.size();
    }

    @Override
    public boolean isEmpty() {
        return windowCount == 0;
    }

    /**
     * shuffleEnabled is ignored, unlike ExoPlayer, which then starts at the shuffle order's first
     * index.
     */
    public int firstWindowIndex(boolean shuffleEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int indexOfPeriod(Object periodUid) {
        return holders.indexOf(periodUid);
    }

    public PeriodHolder getPeriodByUid(Object periodUid, PeriodHolder period) {
        period.windowIndex = Math.max(0, indexOfPeriod(periodUid));
        return period;
    }

    public WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
        return window;
    }
}
