// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (renamed by the shrinker).
package model;

import android.content.res.AssetManager;

public interface AssetFetcherSource {
    com.bumptech.glide.load.data.e_2 buildFetcher(AssetManager assetManager, String path);
}
