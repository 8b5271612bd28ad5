// Stand-in for Universal Image Loader's DiskCache interface (shrinker-renamed).
package q4;

public interface a_2 {
}
