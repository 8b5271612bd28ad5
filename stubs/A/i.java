// Stand-in for Universal Image Loader's fuzzy memory-cache key comparator (merged and renamed by the shrinker).
package A;

import java.util.Comparator;

public final class i implements Comparator {
    /**
     * The kind argument is ignored; this stub always compares keys.
     */
    public i(int kind) {
    }

    // Keys are "uri_WxH": compares the part before the last "_".
    @Override
    public int compare(Object a, Object b) {
        String k1 = (String) a;
        String k2 = (String) b;
        return k1.substring(0, Math.max(0, k1.lastIndexOf('_'))).compareTo(k2.substring(0, Math.max(0, k2.lastIndexOf('_'))));
    }
}
