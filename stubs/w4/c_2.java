// Stand-in for Universal Image Loader's DisplayImageOptions merged with its Builder (shrinker-renamed).
package w4;

import android.graphics.BitmapFactory;

public final class c_2 {
    // image on loading, for an empty uri, on fail (0 = none)
    public int a;
    public int b;
    public int c;
    // cacheInMemory, cacheOnDisk, considerExifParams
    public boolean d;
    public boolean e;
    public boolean h;
    public BitmapFactory.Options g = new BitmapFactory.Options();

    public c_2() {
    }

    public c_2(c_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.h = builder.h;
        this.g = builder.g;
    }
}
