/*
 * Holds the views of one frame row, which FrameAdapter fills in after inflating: root view,
 * clickable container, thumbnail and check box.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public View container;
    public ImageView thumbnail;
    public CheckBox checkBox;

    public FrameViewHolder(View view) {
        super(view);
    }
}
