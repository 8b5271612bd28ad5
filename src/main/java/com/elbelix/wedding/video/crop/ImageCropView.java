/*
 * Keeps a crop window centred in the view and shows the photo through two matrices: a base fit
 * that apply rebuilds each time so the photo just covers the window, then the user's pan and zoom
 * held in transformMatrix. Drags and pinches edit transformMatrix and call apply, which shifts the
 * photo back over the window and hands the combined matrix to the ImageView. apply does nothing
 * until both a bitmap and a laid-out size exist, so whichever of setImageFilePath and
 * onSizeChanged comes last does the first layout. getCroppedImage inverts the same combined matrix
 * to map the window back into bitmap pixels.
 */
package com.elbelix.wedding.video.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a photo under a fixed-aspect crop window; the user drags and pinches the photo, and
 * getCroppedImage returns what lies inside the window.
 */
public class ImageCropView extends ImageView {
    /** Window height over width. */
    public float aspectRatio = 1.0f;
    /**
     * When false, apply uses the view's own height over width, so the window fills the whole view.
     */
    public boolean hasAspectRatio;
    /** The user's pan and zoom, applied after the base fit. */
    public Matrix transformMatrix = new Matrix();
    /**
     * Rebuilt by every apply from the window and the bitmap size; gestures never touch it.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Reused by getImageViewMatrix, so the matrix it returns is overwritten by the next call.
     */
    public final Matrix displayMatrix = new Matrix();
    /**
     * In view pixels and set only by apply; while it is still empty, onDraw's second rectangle
     * shades the whole view.
     */
    public final RectF window = new RectF();
    public final Paint shadePaint = new Paint();
    public final ScaleGestureDetector scaleDetector;
    public Bitmap bitmap;
    /**
     * Previous touch point; each single-finger move pans by the distance from here.
     */
    public float lastX, lastY;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is needed for setImageMatrix to take effect instead of the ImageView's own
        // fitting.
        setScaleType(ScaleType.MATRIX);
        this.shadePaint.setColor(0x88000000);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Bounds the total zoom to 1..5 and turns it into a relative factor; at zoom 4.5
                // with factor 1.5 the target 6.75 is cut to 5, so the photo scales by 5/4.5, about
                // 1.11.
                float scale = Math.max(1.0f, Math.min(5.0f, getScale() * detector.getScaleFactor())) / getScale();
                // Scales about the fingers' focus point in view coordinates, after any earlier
                // pans.
                transformMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setImageFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample until both sides fit in 2048; a 5000x3000 file goes 1, 2, 4 and
        // decodes at 1250x750.
        while (options.outWidth / options.inSampleSize > 2048 || options.outHeight / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Crop coordinates are in this sampled bitmap's pixels, not the file's.
        this.bitmap = BitmapFactory.decodeFile(path, options);
        setImageBitmap(this.bitmap);
        apply();
    }

    public float getScale() {
        float[] values = new float[9];
        this.transformMatrix.getValues(values);
        // Only the X scale is read, which is the zoom because transformMatrix only receives
        // uniform scales and translations.
        return values[Matrix.MSCALE_X];
    }

    /** The base fit (photo covers the window) followed by the user's transform. */
    public Matrix getImageViewMatrix() {
        this.displayMatrix.set(this.baseMatrix);
        // postConcat puts the user's transform after the base fit, so pans and pinch focus points
        // act in view coordinates.
        this.displayMatrix.postConcat(this.transformMatrix);
        return this.displayMatrix;
    }

    public void zoomTo(float scale) {
        float by = scale / getScale();
        // Scales about the view centre by the ratio to the current zoom; going from 2 to 3 scales
        // by 1.5.
        this.transformMatrix.postScale(by, by, getWidth() / 2f, getHeight() / 2f);
        apply();
    }

    /** Recomputes the window and base fit, keeps the photo covering the window, shows it. */
    public void apply() {
        int w = getWidth(), h = getHeight();
        if (this.bitmap == null || w == 0 || h == 0) {
            return;
        }
        float ratio = this.hasAspectRatio ? this.aspectRatio : (float) h / w;
        // Widest window whose height still fits: in a 1080x1920 view, ratio 1 gives 1080x1080 and
        // ratio 2 gives 960x1920.
        float ww = Math.min(w, h / ratio), wh = ww * ratio;
        this.window.set((w - ww) / 2f, (h - wh) / 2f, (w + ww) / 2f, (h + wh) / 2f);
        // The larger factor makes the photo cover both window sides; a 2000x1000 bitmap in a
        // 1080x1080 window takes max(0.54, 1.08) and shows at 2160x1080.
        float scale = Math.max(ww / this.bitmap.getWidth(), wh / this.bitmap.getHeight());
        this.baseMatrix.setScale(scale, scale);
        // Centres the scaled bitmap on the window.
        this.baseMatrix.postTranslate(this.window.centerX() - this.bitmap.getWidth() * scale / 2f, this.window.centerY() - this.bitmap.getHeight() * scale / 2f);
        RectF shown = new RectF(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        getImageViewMatrix().mapRect(shown);
        // If an edge has moved inside the window, shifts it back onto the window edge; with
        // shown.left 50 and window.left 0, dx is -50.
        float dx = shown.left > this.window.left ? this.window.left - shown.left : shown.right < this.window.right ? this.window.right - shown.right : 0;
        float dy = shown.top > this.window.top ? this.window.top - shown.top : shown.bottom < this.window.bottom ? this.window.bottom - shown.bottom : 0;
        // The correction goes into transformMatrix so that the next gesture starts from the
        // shifted position.
        this.transformMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The window and base fit follow the new size while the user's transform is kept.
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so that it can follow pinches.
        this.scaleDetector.onTouchEvent(event);
        // A down event or a multi-finger event only moves the anchor, so panning starts without a
        // jump.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getPointerCount() > 1) {
            this.lastX = event.getX();
            this.lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !this.scaleDetector.isInProgress()) {
            this.transformMatrix.postTranslate(event.getX() - this.lastX, event.getY() - this.lastY);
            this.lastX = event.getX();
            this.lastY = event.getY();
            apply();
        }
        // Consuming every event, ACTION_DOWN included, keeps the move events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Four bands, top, bottom, left and right, shade everything outside the window over the
        // photo that super has drawn.
        canvas.drawRect(0, 0, getWidth(), this.window.top, this.shadePaint);
        canvas.drawRect(0, this.window.bottom, getWidth(), getHeight(), this.shadePaint);
        canvas.drawRect(0, this.window.top, this.window.left, this.window.bottom, this.shadePaint);
        canvas.drawRect(this.window.right, this.window.top, getWidth(), this.window.bottom, this.shadePaint);
    }

    /** The photo's part inside the window, in the photo's own pixels. */
    public Bitmap getCroppedImage() {
        if (this.bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse maps view pixels back to bitmap pixels.
        getImageViewMatrix().invert(inverse);
        RectF area = new RectF(this.window);
        inverse.mapRect(area);
        // With only the base fit from the 2000x1000 example, the window maps to x 500..1500 and y
        // 0..1000; rounding and clamping keep the region inside the bitmap.
        int left = Math.max(0, Math.round(area.left)), top = Math.max(0, Math.round(area.top));
        int width = Math.min(this.bitmap.getWidth() - left, Math.round(area.width()));
        int height = Math.min(this.bitmap.getHeight() - top, Math.round(area.height()));
        // Each side is at least 1 because createBitmap rejects a zero width or height.
        return Bitmap.createBitmap(this.bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }
}
