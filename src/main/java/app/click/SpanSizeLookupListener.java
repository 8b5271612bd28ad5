/*
 * Tells the grid how many columns each position takes, reading the activity's items list on every
 * call. A null entry takes both columns, and everything else takes one.
 */
package app.click;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elbelix.wedding.video.GridThemeActivity;

/**
 * The "loading more" row (a null item) spans both columns.
 */
public final class SpanSizeLookupListener extends GridLayoutManager.SpanSizeLookup {
    public final GridThemeActivity activity;

    public SpanSizeLookupListener(GridThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        // A position past the list's end counts as one column instead of throwing.
        return position < this.activity.items.size() && this.activity.items.get(position) == null ? 2 : 1;
    }
}
