// Stand-in for Universal Image Loader's FuzzyKeyMemoryCache (merged and renamed by the shrinker).
package s3;

import java.util.Comparator;

public final class i implements u4.a_2 {
    public i(u4.a_2 cache, int kind, Comparator keyComparator) {
    }
}
