// Stand-in for Universal Image Loader's ImageViewAware (shrinker-renamed).
package C4;

import android.widget.ImageView;

public final class a_2 {
    public final ImageView a;

    public a_2(ImageView imageView) {
        this.a = imageView;
    }
}
