/*
 * Adds a tapped photo to the application's selection for MainAdapter's photo grids, in two
 * variants chosen by mode. Mode 0 accepts every pick and notifies a ProgressCallback; the other
 * mode refuses a pick when exactly one photo is already selected and notifies a DispatchWrapper.
 * Both refuse a row whose thumbnail has no drawable. Both raise the photo's count so the row's
 * label shows it after rebinding.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import app.callback.DispatchWrapper;
import app.gallery.GalleryPhotoHolder;
import app.model.PhotoItem;
import app.shared.ProgressCallback;

import com.velsavel.lib.album.MyApplication;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoSelectListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter target;
    public final RecyclerView.ViewHolder holder;
    public final PhotoItem item;
    public final int position;

    public PhotoSelectListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, PhotoItem photo, int position, int mode) {
        this.mode = mode;
        this.target = adapter;
        this.holder = vh;
        this.item = photo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PhotoViewHolder vh = (PhotoViewHolder) this.holder;
                Drawable hasImage = vh.thumbnail.getDrawable();
                MainAdapter adapter = (MainAdapter) this.target;
                // A thumbnail with no drawable is treated as an unreadable image, so it cannot be
                // picked.
                if (hasImage == null) {
                    MyApplication app = adapter.app;
                    Toast.makeText(app, "Image currpted or not support.", Toast.LENGTH_LONG).show();
                } else {
                    MyApplication app = adapter.app;
                    PhotoItem item = this.item;
                    // The same photo may be added more than once. Each tap appends it and raises
                    // its count, for example from 1 to 2, after which the label shows "2".
                    app.selectedItems.add(item);
                    item.count++;
                    // Only this row is rebound, which refreshes its count label.
                    adapter.notifyItemChanged(this.position);
                    ProgressCallback cb = (ProgressCallback) adapter.dataList;
                    if (cb != null) {
                        cb.onDataChanged();
                    }
                }
                return;
            }
            default: {
                GalleryPhotoHolder vh = (GalleryPhotoHolder) this.holder;
                Drawable hasImage = vh.thumbnail.getDrawable();
                MainAdapter adapter = (MainAdapter) this.target;
                if (hasImage == null) {
                    MyApplication app = adapter.app;
                    Toast.makeText(app, "Image currpted or not support.", Toast.LENGTH_LONG).show();
                    return;
                } else if (adapter.app.selectedItems.size() == 1) {
                    MyApplication app = adapter.app;
                    Toast.makeText(app, "Only One Photo Allow!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    MyApplication app = adapter.app;
                    PhotoItem item = this.item;
                    app.selectedItems.add(item);
                    item.count++;
                    adapter.notifyItemChanged(this.position);
                    DispatchWrapper dw = (DispatchWrapper) adapter.dataList;
                    if (dw != null) {
                        dw.showPhotoOrHideDialog();
                    }
                    return;
                }
            }
        }
    }
}
