// Stand-in for Glide's AssetPathFetcher (merged and renamed by the shrinker).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class k_2 implements e_2 {
    public k_2(AssetManager assetManager, String assetPath, int kind) {
    }
}
