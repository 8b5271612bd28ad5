/*
 * Serves four row layouts from one adapter, chosen by the mode given at construction. Mode 0 shows
 * the current bucket's photos with a pick count; mode 1 shows the photos already picked, each with
 * a remove button; mode 2 shows themes from dataList with a check mark; any other value shows the
 * current bucket's photos for single-photo picking. Taps go to PhotoSelectListener in the photo
 * modes and to MainClickListener for removal and theme choice; both change shared MyApplication
 * state and then notify this adapter. The loosely typed dataList and glide fields mean different
 * things per mode, so callers must fill them to match the mode.
 */
package app.adapter;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.content.ComponentCallbacks2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryPhotoHolder;
import app.model.PhotoItem;
import app.theme.ThemeInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.velsavel.lib.album.MyApplication;

import java.util.ArrayList;
import java.util.Collections;

public final class MainAdapter extends RecyclerView.Adapter {
    /**
     * In mode 2 this is an ArrayList of ThemeInfo. In mode 0 the listeners cast it to
     * ProgressCallback, and in the single-pick mode to DispatchWrapper; when it is not null, it is
     * notified after each pick or removal.
     */
    public Object dataList;
    public final int mode;
    public MyApplication app;
    public LayoutInflater inflater;
    /**
     * Holds a Glide RequestManager in the photo modes. In mode 2 MainClickListener casts it to the
     * PCPE_Act_4 activity, which is why theme rows load through Glide.with(app) instead.
     */
    public ComponentCallbacks2 glide;

    /**
     * This constructor sets only the mode; the caller assigns app, inflater, glide and dataList
     * before the list is shown.
     */
    public MainAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            // Mode 0 and the default mode count the same list: the images of the current bucket.
            case 0: {
                MyApplication app = this.app;
                return app.getImagesForBucket(app.bucketId).size();
            }
            case 1: {
                return this.app.selectedItems.size();
            }
            case 2: {
                return ((ArrayList) this.dataList).size();
            }
            default: {
                MyApplication app = this.app;
                return app.getImagesForBucket(app.bucketId).size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                PhotoViewHolder vh = (PhotoViewHolder) holder;
                MyApplication app = this.app;
                PhotoItem photo = (PhotoItem) app.getImagesForBucket(app.bucketId).get(position);
                vh.label.setSelected(true);
                int count = photo.count;
                // Shows how many times the photo is in the selection, blank for zero: count 0
                // shows "" and count 3 shows "3".
                String countText = count == 0 ? "" : String.valueOf(count);
                vh.label.setText(countText);
                ((RequestManager) this.glide).load(photo.path).into(vh.thumbnail);
                PhotoSelectListener listener = new PhotoSelectListener(this, vh, photo, position, 0);
                vh.container.setOnClickListener(listener);
                return;
            }
            case 1: {
                PreviewViewHolder vh = (PreviewViewHolder) holder;
                vh.container.setVisibility(View.VISIBLE);
                ArrayList images = this.app.selectedItems;
                // A position past the end of the selection binds an empty PhotoItem instead of
                // throwing.
                PhotoItem photo = images.size() <= position ? new PhotoItem() : (PhotoItem) images.get(position);
                String path = photo.path;
                ((RequestManager) this.glide).load(path).into(vh.thumbnail);
                int itemCount = getItemCount();
                ImageView removeBtn = vh.removeButton;
                // Hiding the button at two or fewer items means this screen cannot remove below
                // two photos. With 3 items every row shows it; after one removal, none do.
                if (itemCount <= 2) {
                    removeBtn.setVisibility(View.GONE);
                } else {
                    removeBtn.setVisibility(View.VISIBLE);
                }
                // Sets the number text even though the label was made invisible when the holder
                // was created.
                String numberText = String.valueOf(position + 1);
                vh.numberLabel.setText(numberText);
                removeBtn.setOnClickListener(new MainClickListener(this, position, photo));
                return;
            }
            case 2: {
                CheckItemViewHolder vh = (CheckItemViewHolder) holder;
                ThemeInfo info = (ThemeInfo) ((ArrayList) this.dataList).get(position);
                MyApplication app = this.app;
                Glide.with(app).load(info.getThumbnailUrl()).into(vh.thumbnail);
                vh.label.setText(info.name);
                // Uses reference comparison, so only the exact ThemeInfo object held as
                // selectedTheme is checked.
                boolean selected = info == app.selectedTheme;
                vh.checkBox.setChecked(selected);
                MainClickListener listener = new MainClickListener(this, position, 1);
                vh.container.setOnClickListener(listener);
                return;
            }
            default: {
                GalleryPhotoHolder vh = (GalleryPhotoHolder) holder;
                MyApplication app = this.app;
                PhotoItem photo = (PhotoItem) app.getImagesForBucket(app.bucketId).get(position);
                vh.label.setSelected(true);
                int count = photo.count;
                String countText = count == 0 ? "" : String.valueOf(count);
                vh.label.setText(countText);
                ((RequestManager) this.glide).load(photo.path).into(vh.thumbnail);
                // Listener mode 1 applies the single-photo check that mode 0 does not.
                PhotoSelectListener listener = new PhotoSelectListener(this, vh, photo, position, 1);
                vh.container.setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View view = this.inflater.inflate(R.layout.item_photo, parent, false);
                PhotoViewHolder holder = new PhotoViewHolder(view);
                holder.selectionOverlay = view;
                ImageView thumbnail = (ImageView) view.findViewById(R.id.photo_thumb);
                holder.thumbnail = thumbnail;
                TextView label = (TextView) view.findViewById(R.id.photo_label);
                holder.label = label;
                View container = view.findViewById(R.id.item_container);
                holder.container = container;
                return holder;
            }
            case 1: {
                View view = this.inflater.inflate(R.layout.item_selected_photo, parent, false);
                PreviewViewHolder holder = new PreviewViewHolder(view);
                holder.container = view;
                TextView number = (TextView) view.findViewById(R.id.item_number);
                holder.numberLabel = number;
                // Hidden at creation; binding changes only the label's text, not its visibility.
                holder.numberLabel.setVisibility(View.INVISIBLE);
                ImageView thumbnail = (ImageView) view.findViewById(R.id.item_thumb);
                holder.thumbnail = thumbnail;
                ImageView removeBtn = (ImageView) view.findViewById(R.id.btn_remove);
                holder.removeButton = removeBtn;
                view.setVisibility(View.VISIBLE);
                return holder;
            }
            case 2: {
                View view = this.inflater.inflate(R.layout.item_theme, parent, false);
                CheckItemViewHolder holder = new CheckItemViewHolder(view);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_check);
                holder.checkBox = checkBox;
                ImageView thumbnail = (ImageView) view.findViewById(R.id.item_thumb);
                holder.thumbnail = thumbnail;
                TextView label = (TextView) view.findViewById(R.id.item_label);
                holder.label = label;
                View container = view.findViewById(R.id.item_container);
                holder.container = container;
                holder.itemView = view;
                return holder;
            }
            default: {
                View view = this.inflater.inflate(R.layout.item_gallery_photo, parent, false);
                GalleryPhotoHolder holder = new GalleryPhotoHolder(view);
                holder.itemView = view;
                ImageView thumbnail = (ImageView) view.findViewById(R.id.gallery_thumb);
                holder.thumbnail = thumbnail;
                TextView label = (TextView) view.findViewById(R.id.gallery_label);
                holder.label = label;
                View container = view.findViewById(R.id.gallery_container);
                holder.container = container;
                return holder;
            }
        }
    }

    /**
     * Swap and notifyItemMoved agree only when the two positions are adjacent. For [A,B,C], moving
     * 0 to 1 gives [B,A,C] either way, but 0 to 2 swaps the data to [C,B,A] while the view shows
     * [B,C,A]. The method is synchronized on this adapter, so concurrent moves do not interleave.
     */
    public synchronized void moveItem(int fromPosition, int toPosition) {
        Collections.swap(app.selectedItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Builds the selected-photo adapter (mode 1) from the application singleton, with a
     * RequestManager bound to the activity's lifecycle.
     */
    public MainAdapter(AppCompatActivity activity) {
        this.mode = 1;
        this.app = MyApplication.instance;
        this.inflater = LayoutInflater.from(activity);
        this.glide = Glide.with(activity);
    }
}
