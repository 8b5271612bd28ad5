// Stand-in for ExoPlayer's util.Util binary searches (shrunk, not served by any registry); the real Util does the work.
package app.util;

import com.google.android.exoplayer2.util.Util;

import java.util.List;

public final class PlayerUtil {
    public static final int SDK_INT = Util.SDK_INT;

    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, false);
    }

    public static int binarySearchFloorInList(List list, Long value, boolean inclusive) {
        return Util.binarySearchFloor(list, value, inclusive, false);
    }
}
