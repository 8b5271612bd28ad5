package app.shared;

import android.view.View;
import android.widget.CheckedTextView;

import p0.c0_2;

/**
 * label stays null until SpeedAdapter.f assigns it after construction.
 */
public final class SpeedViewHolder extends c0_2 {
    public CheckedTextView label;

    public SpeedViewHolder(View itemView) {
        super(itemView);
    }
}
