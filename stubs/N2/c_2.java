// Stand-in for Universal Image Loader's BaseImageDecoder (merged and renamed by the shrinker); Glide decodes.
package N2;

public final class c_2 {
    public c_2(boolean loggingEnabled, int kind) {
    }
}
