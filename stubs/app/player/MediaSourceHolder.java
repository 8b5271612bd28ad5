// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (shrunk, not served by any registry).
package app.player;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceHolder {
    public final List activeMediaPeriodIds = new ArrayList();
    public Object uid;
    public int firstWindowIndex;
}
