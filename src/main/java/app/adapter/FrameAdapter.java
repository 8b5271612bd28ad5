/*
 * Binds a fixed array of drawable resource ids to a list of frame thumbnails. The row whose
 * resource id equals the application's selectedIndex is checked. Each bind attaches a
 * FrameSelectListener carrying that row's resource id and position, and the listener updates the
 * preview, the stored selection and this adapter's selectedIndex.
 */
package app.adapter;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velsavel.lib.album.MyApplication;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameAdapter extends RecyclerView.Adapter {
    public PCPE_Act_4 activity;
    public LayoutInflater inflater;
    public MyApplication app;
    /**
     * Holds one drawable resource id per row; the array length is the item count.
     */
    public int[] frameIds;
    /**
     * Holds the adapter position of the row last selected, not a resource id. FrameSelectListener
     * notifies this position before replacing it, so the old row rebinds and unchecks.
     */
    public int selectedIndex;

    @Override
    public final int getItemCount() {
        return this.frameIds.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder fh = (FrameViewHolder) holder;
        int res = this.frameIds[position];
        fh.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this.app).load(res).into(fh.thumbnail);
        int currentSelected = this.activity.app.selectedIndex;
        // Compares resource ids, not positions, because app.selectedIndex holds the chosen
        // resource id.
        boolean isSelected = res == currentSelected;
        CheckBox cb = fh.checkBox;
        cb.setChecked(isSelected);
        FrameSelectListener listener = new FrameSelectListener(this, res, position);
        View container = fh.container;
        container.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_frame, parent, false);
        FrameViewHolder holder = new FrameViewHolder(view);
        holder.checkBox = (CheckBox) view.findViewById(R.id.item_check);
        holder.thumbnail = (ImageView) view.findViewById(R.id.item_thumb);
        TextView label = (TextView) view.findViewById(R.id.item_label);
        holder.container = view.findViewById(R.id.item_container);
        holder.itemView = view;
        return holder;
    }
}
