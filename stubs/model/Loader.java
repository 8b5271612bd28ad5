// Stand-in for Glide's ModelLoader (renamed by the shrinker).
package model;

public interface Loader {
}
