// Stand-in for Universal Image Loader's DefaultConfigurationFactory and StorageUtils (repackaged by the shrinker; not Glide).
package com.bumptech.glide;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    /**
     * Ignores priority and order, which Universal Image Loader's executor applies.
     */
    public static Executor j(int poolSize, int priority, int order) {
        return Executors.newFixedThreadPool(poolSize);
    }

    // The cache folder, on external storage when asked and usable.
    public static File m(Context context, boolean preferExternal) {
        File dir = preferExternal ? context.getExternalCacheDir() : null;
        return dir != null ? dir : context.getCacheDir();
    }
}
