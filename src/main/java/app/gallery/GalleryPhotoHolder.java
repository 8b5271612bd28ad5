/*
 * Holds a photo cell's thumbnail, label and container. The constructor assigns none of them, and
 * the itemView field here hides the one the superclass sets.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A photo cell of the template photo picker; MainAdapter fills the fields.
 */
public final class GalleryPhotoHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public ImageView thumbnail;
    public TextView label;
    public View container;

    public GalleryPhotoHolder(View view) {
        super(view);
    }
}
