/*
 * Plain mutable record of one drag, read and written directly.
 */
package app.ui.support;

import android.view.View;

public final class TouchState {
    public View view;
    public int position;
    public boolean dragging;
    public float offset;
    public float velocity;
}
