// Stand-in for Universal Image Loader's MemoryCache interface (shrinker-renamed).
package u4;

public interface a_2 {
}
