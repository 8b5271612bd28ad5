/*
 * Defines each transition as an enum constant with a label and a placeholder colour, and draws one
 * frame of a photo-to-photo change on demand. renderFrame paints the outgoing photo with a slow
 * zoom. Past the midpoint it overlays the incoming photo through a per-theme translate, scale,
 * clip or fade. drawCover does the centre-crop scaling for both photos, and a null photo leaves
 * the black background showing.
 */
package app.theme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The slideshow transitions. The constant name is the key stored in prefs and sent to the frame
 * service; name is the label shown under the thumbnail.
 */
public enum ThemeInfo {
    Shine("Shine", 0xFFE8B04B),
    Slide("Slide", 0xFF4B8BE8),
    Zoom("Zoom", 0xFF8E4BE8),
    Wipe("Wipe", 0xFF4BE87A),
    Circle("Circle", 0xFFE84B6A);

    public final String name;
    public final int color;

    ThemeInfo(String name, int color) {
        this.name = name;
        this.color = color;
    }

    /** Plain placeholder art: one solid colour per theme. */
    public Drawable getThumbnailUrl() {
        return new ColorDrawable(this.color);
    }

    /**
     * One frame between two photos. step runs 0..29: the first half holds "from", the second half
     * brings in "to" in this theme's way.
     */
    public Bitmap renderFrame(Bitmap from, Bitmap to, int step, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(0xFF000000);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The outgoing photo grows by 0.2 % per step, up to 1.058 at step 29; it is drawn before
        // any alpha is set, so only the incoming photo can fade.
        drawCover(canvas, from, paint, w, h, 1.0f + step * 0.002f);
        // t maps the second half of the steps onto 0..1: step 14 gives a negative value clamped to
        // 0, step 15 about 0.03 and step 29 exactly 1.
        float t = Math.max(0f, (step / 29f - 0.5f) * 2f);
        if (t <= 0f) {
            return out;
        }
        // save and restore keep the per-theme translate, scale or clip from outliving this frame's
        // second photo.
        canvas.save();
        switch (this) {
            case Slide:
                canvas.translate(w * (1f - t), 0);
                break;
            case Zoom:
                float s = 0.3f + 0.7f * t;
                canvas.scale(s, s, w / 2f, h / 2f);
                paint.setAlpha((int) (255 * t));
                break;
            case Wipe:
                canvas.clipRect(0, 0, w * t, h);
                break;
            case Circle:
                Path circle = new Path();
                // At t = 1 the radius is half the diagonal, so the circle reaches the corners and
                // the new photo fills the frame.
                circle.addCircle(w / 2f, h / 2f, t * (float) Math.hypot(w, h) / 2f, Path.Direction.CW);
                canvas.clipPath(circle);
                break;
            default:
                paint.setAlpha((int) (255 * t));
                break;
        }
        drawCover(canvas, to, paint, w, h, 1.0f);
        canvas.restore();
        return out;
    }

    /** Draws the bitmap centre-cropped over w x h, enlarged by zoom. */
    public static void drawCover(Canvas canvas, Bitmap bitmap, Paint paint, int w, int h, float zoom) {
        if (bitmap == null) {
            return;
        }
        // The larger ratio makes the bitmap cover both sides: a 1000x500 bitmap drawn into
        // 720x1280 scales by 2.56 and is shifted left by 920 px to centre it.
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()) * zoom;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
