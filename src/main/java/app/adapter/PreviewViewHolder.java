/*
 * Holds one row of MainAdapter's selected-photo list: the row view, its thumbnail, a number label
 * hidden at creation, and a remove button.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView removeButton;
    public ImageView thumbnail;
    public View container;
    public TextView numberLabel;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
