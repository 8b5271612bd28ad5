// Stand-in for Universal Image Loader's ImageLoaderEngine (repackaged by the shrinker; not Glide).
package com.bumptech.glide;

public final class j_2 {
    public j_2(w4.f_2 configuration) {
    }
}
