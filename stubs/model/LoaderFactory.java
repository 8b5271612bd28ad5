// Stand-in for Glide's ModelLoaderFactory (renamed by the shrinker).
package model;

public interface LoaderFactory {
    Loader build(MultiLoaderFactory factory);
}
