// Stand-in for Glide's MultiModelLoaderFactory (renamed by the shrinker).
package model;

public class MultiLoaderFactory {
}
