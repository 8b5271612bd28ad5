// Stand-in for Universal Image Loader's LruMemoryCache and BaseImageDownloader (merged and renamed by the shrinker).
package v4;

import android.content.Context;

public final class a_2 implements u4.a_2 {
    public a_2(int maxSize) {
    }

    public a_2(Context context) {
    }
}
