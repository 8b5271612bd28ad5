/*
 * setProgress bounds the value and redraws; onDraw clips to a circle inset by the stroke width,
 * fills a rectangle whose top rises with progress, then strokes the border on top.
 */
package com.velsavel.lib.album.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that fills with colour from the bottom as progress (0-100) grows.
 */
public class CircularFillableLoaders extends View {
    public int progress;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clip = new Path();

    public CircularFillableLoaders(Context context) {
        this(context, null);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fillPaint.setColor(0xFF3F51B5);
        this.borderPaint.setColor(0xFF3F51B5);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // The border is 4 dp, scaled to pixels by the screen density.
        this.borderPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are pinned, so 150 draws as full and -5 as empty.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius leaves room for the stroke; a view too small for any circle draws nothing.
        float r = Math.min(cx, cy) - this.borderPaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        this.clip.reset();
        this.clip.addCircle(cx, cy, r, Path.Direction.CW);
        // Saving and restoring limits the clip to the fill, so the border is drawn unclipped.
        canvas.save();
        canvas.clipPath(this.clip);
        // The fill's top is the circle's bottom minus progress per cent of the diameter; with cy
        // 100, r 100 and progress 25 the top is at 150.
        canvas.drawRect(0, cy + r - 2 * r * this.progress / 100f, getWidth(), getHeight(), this.fillPaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, this.borderPaint);
    }
}
