/*
 * Holds the views of one MainAdapter mode 0 photo row: the whole item view as selectionOverlay,
 * the thumbnail, the count label and the clickable container.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView thumbnail;
    public View selectionOverlay;
    public TextView label;

    public PhotoViewHolder(View view) {
        super(view);
    }
}
