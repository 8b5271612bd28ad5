// Stand-in for ExoPlayer's ExoPlayerImplInternal.MediaSourceListUpdateMessage (shrunk, not served by any registry).
package playback;

import java.util.ArrayList;

import shuffle.ShuffleIndices;

public class MediaSourceUpdate {
    public MediaSourceUpdate(ArrayList holders, ShuffleIndices shuffleOrder, int windowIndex, long positionUs) {
    }
}
