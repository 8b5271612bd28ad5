package app.shared;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * label stays null until SpeedAdapter.onCreateViewHolder assigns it after construction.
 */
public final class SpeedViewHolder extends RecyclerView.ViewHolder {
    public CheckedTextView label;

    public SpeedViewHolder(View itemView) {
        super(itemView);
    }
}
