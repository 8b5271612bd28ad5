/*
 * Sends touches from the view this listener is set on to the activity's selectedImageView. The
 * handler's matrix then lands on the photo while the touched view stays where it is.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

import com.velsavel.wedding.frames.PCPE_ACT_F_1;

/**
 * Type 0 sits on the frame, which lies above the photo: touches on it move and zoom the photo
 * underneath.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final PCPE_ACT_F_1 activity;

    public ZoomTouchListener(int type, PCPE_ACT_F_1 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return activity.touchHandler.onTouch(activity.selectedImageView, event);
    }
}
