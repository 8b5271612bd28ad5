// Stand-in for a SpinKit sprite style (merged and renamed by the shrinker): a turning arc.
package L1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class b_2 extends K1.f_2 {
    /**
     * The kind argument is ignored, so every style draws this same turning arc.
     */
    public b_2(int kind) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        RectF arc = new RectF(b.exactCenterX() - size / 2 + stroke, b.exactCenterY() - size / 2 + stroke,
                b.exactCenterX() + size / 2 - stroke, b.exactCenterY() + size / 2 - stroke);
        canvas.drawArc(arc, 360f * fraction, 270f, false, paint);
    }
}
