/*
 * Turns touch events on an ImageView into that view's image matrix: one finger translates it, and
 * two fingers scale it about their midpoint. Each gesture keeps savedMatrix, the matrix when the
 * gesture began, and recomputes from it on every move, so offsets never pile up. mode carries the
 * gesture kind from the down events to the move events.
 */
package touch;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.velsavel.wedding.frames.PCPE_ACT_F_1;

/**
 * Drags the photo under the frame with one finger and pinch-zooms it with two, through the
 * image matrix.
 */
public final class TouchHandler {
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public float startX, startY, startDistance, midX, midY;
    /** 0 none, 1 drag, 2 zoom. */
    public int mode;

    public TouchHandler(PCPE_ACT_F_1 activity) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // The first touch copies the view's current image matrix, so the photo doesn't jump when
        // the scale type switches to MATRIX.
        if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
            this.matrix.set(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.savedMatrix.set(this.matrix);
                this.startX = event.getX();
                this.startY = event.getY();
                this.mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.startDistance = distance(event);
                // Fingers 10 px apart or closer leave the mode as it was, which also keeps the
                // scale ratio below from dividing by a tiny distance.
                if (this.startDistance > 10f) {
                    this.savedMatrix.set(this.matrix);
                    this.midX = (event.getX(0) + event.getX(1)) / 2f;
                    this.midY = (event.getY(0) + event.getY(1)) / 2f;
                    this.mode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == 1) {
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postTranslate(event.getX() - this.startX, event.getY() - this.startY);
                } else if (this.mode == 2 && event.getPointerCount() > 1) {
                    // With fingers 100 px apart at the start and 150 px now, the scale is 1.5 over
                    // the saved matrix.
                    float scale = distance(event) / this.startDistance;
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postScale(scale, scale, this.midX, this.midY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, and the remaining finger moves nothing
                // until a fresh ACTION_DOWN.
                this.mode = 0;
                break;
            default:
                break;
        }
        view.setImageMatrix(this.matrix);
        // Returning true claims the whole gesture, so later move and up events come here.
        return true;
    }

    public static float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
