// Stand-in for Glide's AssetUriLoader (renamed by the shrinker).
package model;

import android.content.res.AssetManager;

public final class AssetLoader implements Loader {
    public AssetLoader(AssetManager assetManager, int kind, AssetFetcherSource factory) {
    }
}
