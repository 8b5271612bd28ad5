// Stand-in for Universal Image Loader's LruDiskCache (shrinker-renamed); Glide keeps the cache.
package s4;

import java.io.File;
import java.io.IOException;

public final class e_2 implements q4.a_2 {
    public e_2(File cacheDir, File reserveCacheDir, t4.a_2 fileNameGenerator, long cacheMaxSize) throws IOException {
    }
}
