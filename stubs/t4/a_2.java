// Stand-in for Universal Image Loader's FileNameGenerator interface (shrinker-renamed).
package t4;

public interface a_2 {
}
