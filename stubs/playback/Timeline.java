// Stand-in for ExoPlayer's Timeline (shrunk, not served by any registry); this one is the empty timeline.
package playback;

import android.util.Pair;

public class Timeline {
    public boolean isEmpty() {
        return true;
    }

    public Pair periodPosition(WindowHolder window, PeriodHolder period, int windowIndex, long positionUs) {
        return Pair.create(windowIndex, positionUs);
    }
}
