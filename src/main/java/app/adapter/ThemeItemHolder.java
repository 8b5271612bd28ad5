/*
 * Holds the views of one bucket row for SelectedPhotoAdapter type 0: the root view, check box,
 * cover thumbnail, title label and clickable container.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeItemHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public View container;
    public ImageView thumbnail;
    public View rootView;
    public TextView label;

    public ThemeItemHolder(View itemView) {
        super(itemView);
    }
}
