/*
 * Forwards each touch, with its own view, to a shared TouchHandler, so the touched view gets the
 * matrix changes. The handler's result is returned, and the handler always claims the event.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

import touch.TouchHandler;

/**
 * Lets the TouchHandler drag and pinch-zoom the touched photo.
 */
public final class TouchListener implements View.OnTouchListener {
    public final TouchHandler handler;

    public TouchListener(TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return handler.onTouch(view, event);
    }
}
