/*
 * Sets each grid item's offsets from its column so every column ends up the same width. It assumes
 * items fill columns left to right, one span each.
 */
package app.click;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing between the columns of a grid, and at its edges when includeEdge is set.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // For example, spanCount 3 and spacing 30 give left/right offsets of 30/10, 20/20 and
            // 10/30. Every item loses 40, and each inner gap is 30.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            // Only the first row gets a top offset, while every row gets a bottom one, so rows are
            // spacing apart and the edges are too.
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        } else {
            // For example, spanCount 3 and spacing 30 give 0/20, 10/10 and 20/0. Every item loses
            // 20, inner gaps are 30, and the outer edges stay flush.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            // Rows after the first get a top offset, which makes the gap between rows without one
            // above the first row.
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
