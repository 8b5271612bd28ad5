package app.shared;

import android.view.View;
import android.widget.CheckBox;

import p0.c0_2;

/**
 * checkBox stays null until CheckBoxAdapter.f assigns it after construction.
 */
public final class CheckBoxViewHolder extends c0_2 {
    public CheckBox checkBox;

    public CheckBoxViewHolder(View view) {
        super(view);
    }
}
