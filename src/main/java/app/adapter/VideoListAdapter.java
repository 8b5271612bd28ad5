/*
 * Shows the VideoItem list in videos as rows with a Glide thumbnail, a title, and the duration
 * plus date. A row tap goes to MainClickListener with kind 2. The overflow button opens a popup
 * whose choices go to a MultiHolder carrying the item and this adapter. refresh starts PCPE_Act_7
 * with the list and selectedIndex, so context, videos and selectedIndex must be set before it
 * runs.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.MultiHolder;
import app.storage.FileStorage;

import com.bumptech.glide.Glide;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_7;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;

import java.util.ArrayList;

import model.VideoItem;

/**
 * The saved videos of My Videos. A tap plays the list from that row; the overflow menu shares or
 * deletes the video.
 */
public final class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * An untyped list of VideoItem. Null counts as empty in getItemCount, but binding casts every
     * element to VideoItem.
     */
    public ArrayList videos;
    public Context context;
    /**
     * The row the player starts at. refresh reads it, so it must be set before that call.
     */
    public int selectedIndex;

    /** Opens the player on the whole list at selectedIndex. */
    public static void refresh(VideoListAdapter adapter) {
        Intent intent = new Intent(adapter.context, PCPE_Act_7.class);
        // The list travels as a Serializable extra, so every VideoItem in it must itself be
        // serializable.
        intent.putExtra("SER_VIDEO_DATA", adapter.videos);
        intent.putExtra("VIDEO_POS", adapter.selectedIndex);
        adapter.context.startActivity(intent);
    }

    @Override
    public final int getItemCount() {
        return this.videos == null ? 0 : this.videos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough because onBindViewHolder looks each child view up by id on
        // every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VideoItem item = (VideoItem) this.videos.get(position);
        View view = holder.itemView;
        // Glide is given the video file's path directly and loads the thumbnail from it.
        Glide.with(this.context).load(item.path).into((ImageView) view.findViewById(R.id.video_thumb));
        ((TextView) view.findViewById(R.id.video_title)).setText(item.title);
        ((TextView) view.findViewById(R.id.video_info)).setText(FileStorage.formatTime((int) item.duration) + "  " + DateFormat.getDateFormat(this.context).format(item.dateTaken));
        // Both listeners are set again on every bind, so a recycled row never keeps the previous
        // row's position or item.
        view.setOnClickListener(new MainClickListener(this, position, 2));
        // Captured for the anonymous listener, where this would mean the listener itself.
        final VideoListAdapter adapter = this;
        view.findViewById(R.id.video_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu menu = new PopupMenu(adapter.context, v);
                menu.inflate(R.menu.menu_video_item);
                // The holder's second slot carries this adapter, which DeleteClickListener later
                // casts back to reach videos and redraw.
                menu.setOnMenuItemClickListener(new MultiHolder(item, 0, adapter));
                menu.show();
            }
        });
    }
}
