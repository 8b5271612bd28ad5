/*
 * Lists photo buckets. Each row shows the bucket's first photo as a cover with its title, and the
 * bucket stored in app.bucketId is checked. The type chosen at construction picks the layout, the
 * view holder and the OnClickAction code: type 0 uses action 0, which notifies a DispatchWrapper
 * host, and other types use action 2, which refreshes the Photos grid through an
 * ItemUpdateCallback host. Tapping a row stores its bucket id in MyApplication and rebinds all
 * rows, so the check moves.
 */
package app.adapter;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.GalleryItemHolder;
import app.model.PhotoItem;

import com.bumptech.glide.RequestManager;
import com.velsavel.lib.album.MyApplication;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SelectedPhotoAdapter extends RecyclerView.Adapter {
    public final int type;
    /**
     * Holds one bucket id String per row.
     */
    public ArrayList items;
    public MyApplication app;
    /**
     * A DispatchWrapper for type 0 and an ItemUpdateCallback otherwise. OnClickAction casts it and
     * skips it when null.
     */
    public Object host;
    public LayoutInflater inflater;
    public RequestManager glide;

    public SelectedPhotoAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        // Both types count the same list.
        switch (this.type) {
            case 0: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0: {
                ThemeItemHolder holder2 = (ThemeItemHolder) holder;
                String bucketId = (String) this.items.get(position);
                MyApplication app = this.app;
                // The cover is the bucket's first image, so every listed bucket must hold at least
                // one image or get(0) throws IndexOutOfBoundsException.
                PhotoItem firstItem = (PhotoItem) app.getImagesForBucket(bucketId).get(0);
                holder2.label.setSelected(true);
                String title = firstItem.title;
                holder2.label.setText(title);
                this.glide.load(firstItem.path).into(holder2.thumbnail);
                // Uses String equality, so a row is checked whenever its id text matches the
                // stored one, even if they are different String objects.
                boolean isCurrent = bucketId.equals(app.bucketId);
                holder2.checkBox.setChecked(isCurrent);
                OnClickAction clickAction = new OnClickAction(this, bucketId, firstItem, 0);
                holder2.container.setOnClickListener(clickAction);
                return;
            }
            default: {
                // Binds the same way as type 0, with the gallery holder and action 2.
                GalleryItemHolder holder2 = (GalleryItemHolder) holder;
                String bucketId = (String) this.items.get(position);
                MyApplication app = this.app;
                PhotoItem firstItem = (PhotoItem) app.getImagesForBucket(bucketId).get(0);
                holder2.label.setSelected(true);
                String title = firstItem.title;
                holder2.label.setText(title);
                this.glide.load(firstItem.path).into(holder2.thumbnail);
                boolean isCurrent = bucketId.equals(app.bucketId);
                holder2.checkBox.setChecked(isCurrent);
                OnClickAction clickAction = new OnClickAction(this, bucketId, firstItem, 2);
                holder2.container.setOnClickListener(clickAction);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0: {
                View view = this.inflater.inflate(R.layout.item_album, parent, false);
                ThemeItemHolder holder = new ThemeItemHolder(view);
                holder.rootView = view;
                holder.checkBox = (CheckBox) view.findViewById(R.id.item_check);
                holder.thumbnail = (ImageView) view.findViewById(R.id.photo_thumb);
                holder.label = (TextView) view.findViewById(R.id.photo_label);
                holder.container = view.findViewById(R.id.item_container);
                return holder;
            }
            default: {
                View view = this.inflater.inflate(R.layout.item_gallery_bucket, parent, false);
                GalleryItemHolder holder = new GalleryItemHolder(view);
                holder.rootView = view;
                holder.checkBox = (CheckBox) view.findViewById(R.id.gallery_check);
                holder.thumbnail = (ImageView) view.findViewById(R.id.gallery_thumb);
                holder.label = (TextView) view.findViewById(R.id.gallery_label);
                holder.container = view.findViewById(R.id.gallery_container);
                return holder;
            }
        }
    }
}
