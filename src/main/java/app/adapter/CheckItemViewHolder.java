/*
 * Caches one check row's checkbox, thumbnail, label and container. The constructor only passes the
 * root view to RecyclerView, so every field starts null.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A theme row of the editor; MainAdapter mode 2 fills the fields.
 */
public final class CheckItemViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public ImageView thumbnail;
    public TextView label;
    public View container;
    /**
     * Declaring itemView here hides the inherited field of the same name, so reads through this
     * type see this field and not the row's root view.
     */
    public View itemView;

    public CheckItemViewHolder(View view) {
        super(view);
    }
}
