// Stand-in for Universal Image Loader's ImageLoaderConfiguration (shrinker-renamed).
package w4;

public final class f_2 {
    // default display options
    public final c_2 a;

    /**
     * Copies only the default display options from the builder, whereas the real
     * ImageLoaderConfiguration also keeps its cache, executor and downloader settings.
     */
    public f_2(e_2 builder) {
        this.a = builder.n;
    }
}
