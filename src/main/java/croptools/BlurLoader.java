/*
 * into either blurs at once and sets the result, or, with downscale set, hands the loader and view
 * to DataLoaderTask. load shrinks a copy, runs a running-sum box blur twice along each axis and
 * builds a new ARGB_8888 bitmap from the result. The caller sets the fields directly before
 * calling into.
 */
package croptools;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.gallery.DataLoaderTask;

/**
 * Blurred copy of a bitmap, used as the backdrop of the crop preview. With downscale set, the blur
 * runs off the UI thread through DataLoaderTask mode 3.
 */
public final class BlurLoader {
    public Context context;
    public Bitmap bitmap;
    public float radius;
    /**
     * Chooses only the background path; load always shrinks the copy whatever this says.
     */
    public boolean downscale;

    public void into(ImageView imageView) {
        if (downscale) {
            new DataLoaderTask(this, imageView).execute();
        } else {
            imageView.setImageBitmap(load());
        }
    }

    /**
     * Box blur, two passes each way, on a copy at most 480 px long; the backdrop is stretched anyway.
     * A null bitmap gives null.
     */
    public Bitmap load() {
        if (bitmap == null) {
            return null;
        }
        // Capped at 1 so small images are never enlarged; 1920x1080 scales by 0.25 to 480x270.
        float scale = Math.min(1f, 480f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        int[] pixels = new int[w * h];
        int[] turned = new int[w * h];
        Bitmap.createScaledBitmap(bitmap, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
        // Any radius below 1.5 still blurs over a 3-pixel window.
        int r = Math.max(1, Math.round(radius));
        // Each blurRows call swaps the axes, so a pair blurs rows and then columns and leaves the
        // data in row order in pixels again.
        for (int pass = 0; pass < 2; pass++) {
            blurRows(pixels, turned, w, h, r);
            blurRows(turned, pixels, h, w, r);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    // Averages each row over 2r+1 pixels (edges repeated) and writes the result turned, so a second
    // call blurs the columns and turns it back.
    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int n = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            // Fills the first window, repeating the edge pixel for the positions left of 0 and, if
            // r reaches past the row, the last pixel.
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                // The unsigned shift keeps alpha from being sign-extended.
                a += p >>> 24;
                red += (p >> 16) & 255;
                g += (p >> 8) & 255;
                b += p & 255;
            }
            for (int x = 0; x < w; x++) {
                // Written at x*h+y, which turns the image; the integer division truncates each
                // average.
                out[x * h + y] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                // Slides the window one pixel: with r 1 it moves from pixels 0,0,1 to pixels 0,1,2
                // by dropping one and adding one, both clamped to the row.
                int gone = in[row + Math.max(x - r, 0)];
                int next = in[row + Math.min(x + r + 1, w - 1)];
                a += (next >>> 24) - (gone >>> 24);
                red += ((next >> 16) & 255) - ((gone >> 16) & 255);
                g += ((next >> 8) & 255) - ((gone >> 8) & 255);
                b += (next & 255) - (gone & 255);
            }
        }
    }
}
