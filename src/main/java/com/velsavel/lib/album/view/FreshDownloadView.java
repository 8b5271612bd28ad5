/*
 * setProgressInternal bounds a fraction and redraws; onDraw strokes a faint full ring and then, in
 * the same bounds, a coloured arc starting at the top that covers the progress share of the
 * circle.
 */
package com.velsavel.lib.album.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows download progress (0..1).
 */
public class FreshDownloadView extends View {
    public float progress;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public FreshDownloadView(Context context) {
        this(context, null);
    }

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share a 4 dp stroke, scaled by the screen density.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(stroke);
        this.ringPaint.setColor(0x33000000);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(stroke);
        this.arcPaint.setColor(0xFF3F51B5);
    }

    public void setProgressInternal(float progress) {
        // Values outside 0..1 are pinned; 1.3 draws as a full ring.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke, which is centred on the oval, inside the
        // view.
        float inset = this.ringPaint.getStrokeWidth();
        this.bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(this.bounds, this.ringPaint);
        // -90 degrees is the top of the circle; progress 0.25 sweeps 90 degrees clockwise to the
        // right-hand side.
        canvas.drawArc(this.bounds, -90, 360 * this.progress, false, this.arcPaint);
    }
}
