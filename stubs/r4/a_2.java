// Stand-in for Universal Image Loader's UnlimitedDiskCache (shrinker-renamed); Glide keeps the cache.
package r4;

import java.io.File;

public final class a_2 implements q4.a_2 {
    public a_2(File cacheDir, File reserveCacheDir, t4.a_2 fileNameGenerator) {
    }
}
