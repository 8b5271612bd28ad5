/*
 * Caches one album row's views (root, container, checkbox, thumbnail and label) for reuse. The
 * constructor sets none of them, so they stay null until filled.
 */
package app.gallery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An album row of the template photo picker; SelectedPhotoAdapter fills the fields.
 */
public final class GalleryItemHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public View container;
    public CheckBox checkBox;
    public ImageView thumbnail;
    public TextView label;

    public GalleryItemHolder(View view) {
        super(view);
    }
}
