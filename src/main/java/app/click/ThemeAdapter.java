/*
 * Shows GridThemeActivity's items list as a grid of template thumbnails and reads the list afresh
 * on every call. A scroll listener, added when the adapter attaches to a RecyclerView, asks
 * callback.onDataChanged for more once the user scrolls down to the bottom. A tap on a theme hands
 * this adapter and the item to OnClickAction with kind 1.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OnClickAction;

import app.shared.ProgressCallback;

import com.bumptech.glide.Glide;
import com.elbelix.wedding.video.GridThemeActivity;
import com.elbelix.wedding.video.R;

/**
 * The online templates in a grid. A null item is the "loading more" row; reaching the end of the
 * list while more themes remain asks callback for the next ones.
 */
public final class ThemeAdapter extends RecyclerView.Adapter {
    public final GridThemeActivity host;
    /** Folder the template zips download to. */
    public String tag;
    public ProgressCallback callback;
    /** True while a load-more is running. */
    public boolean loading;

    public ThemeAdapter(GridThemeActivity host) {
        this.host = host;
        // Copied once at construction, so a later change to tempZipPath is not seen here.
        this.tag = GridThemeActivity.tempZipPath;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A listener is added on each attach, so attaching this adapter to another list adds one
        // there as well.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the list is at its bottom. Every scroll event at the bottom passes again,
                // so loading is what keeps one load from starting twice.
                if (dy > 0 && !view.canScrollVertically(1) && !loading && host.enabled && callback != null) {
                    callback.onDataChanged();
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.host.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_grid, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast lets null through; a null item is the loading row.
        ThemeItem item = (ThemeItem) this.host.items.get(position);
        View view = holder.itemView;
        ImageView thumbnail = view.findViewById(R.id.theme_thumb);
        // The loading row shows the spinner and makes the thumbnail INVISIBLE, which keeps its
        // space in the cell.
        view.findViewById(R.id.theme_loading).setVisibility(item == null ? View.VISIBLE : View.GONE);
        thumbnail.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
        if (item == null) {
            // Cleared so that a recycled cell that last showed a theme cannot open it from the
            // loading row.
            view.setOnClickListener(null);
            return;
        }
        Glide.with(this.host).load(item.imageUrl).into(thumbnail);
        view.setOnClickListener(new OnClickAction(this, 1, item));
    }
}
