/*
 * Binds one square image cell per entry of imagePaths and builds each cell in code, not from a
 * layout. A cell is framed when its position equals Photos.currentIndex, so the adapter must be
 * notified after that index changes. An empty or null path shows a plain placeholder. A tap passes
 * this adapter and the position to MainClickListener with kind 3.
 */
package app.gallery;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MainClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.elbelix.wedding.video.Photos;

import java.io.File;
import java.util.ArrayList;

/**
 * The template's photo slots: the chosen photo or an empty cell each; the current slot is framed.
 * A tap makes that slot the current one.
 */
public final class GalleryAdapter extends RecyclerView.Adapter {
    public ArrayList imagePaths;
    public Photos activity;

    public GalleryAdapter(ArrayList paths, Photos activity) {
        this.imagePaths = paths;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.imagePaths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 80 dp converted to pixels. For example, density 2.0 gives 160 px.
        int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
        ImageView cell = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        cell.setLayoutParams(params);
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding lets the background color show around the picture as the frame.
        cell.setPadding(6, 6, 6, 6);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView cell = (ImageView) holder.itemView;
        cell.setBackgroundColor(position == Photos.currentIndex ? 0xFFFFB300 : 0xFFD7CCC8);
        // A position beyond the list is treated as an empty slot.
        String path = position < this.imagePaths.size() ? (String) this.imagePaths.get(position) : "";
        if (path == null || path.isEmpty()) {
            // Cancels any load still tied to this recycled cell, so an earlier photo cannot land
            // on top of the placeholder.
            Glide.with(this.activity).clear(cell);
            cell.setImageDrawable(new ColorDrawable(0xFFEFEBE9));
        } else {
            // Keying the cache on the file's modification time makes a photo rewritten at the same
            // path load anew instead of from the cache.
            Glide.with(this.activity).load(path).signature(new ObjectKey(new File(path).lastModified())).into(cell);
        }
        cell.setOnClickListener(new MainClickListener(this, position, 3));
    }
}
