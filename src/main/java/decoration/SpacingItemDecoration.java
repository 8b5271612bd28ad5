/*
 * Every item gets spacing on the left, right and bottom, and only adapter position 0 also gets it
 * on top, so neighbouring rows are one gap apart, not two.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around the rows of a one-column list.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(this.spacing, parent.getChildAdapterPosition(view) == 0 ? this.spacing : 0, this.spacing, this.spacing);
    }
}
