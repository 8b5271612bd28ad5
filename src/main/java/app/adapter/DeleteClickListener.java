/*
 * Handles the confirm button of a video's delete dialog. It reads the row's path from the adapter
 * held by the holder, then deletes the file and its MediaStore entry. It then removes the row from
 * the list and redraws it.
 */
package app.adapter;

import android.content.DialogInterface;
import android.provider.MediaStore;

import app.listener.MultiHolder;

import java.io.File;

import model.VideoItem;

/**
 * "Delete" of the video row's confirm dialog: removes the file, its MediaStore row and the list
 * entry at index.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final MultiHolder holder;
    public final int index;

    public DeleteClickListener(MultiHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // holder.second must be the VideoListAdapter, or this cast throws.
        VideoListAdapter adapter = (VideoListAdapter) holder.second;
        String path = ((VideoItem) adapter.videos.get(index)).path;
        new File(path).delete();
        // The MediaStore row is matched on its _data column, which holds the same absolute path
        // that was just deleted.
        adapter.context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        // The path is read before the row is removed, and index must still name the same row when
        // the button is pressed.
        adapter.videos.remove(index);
        adapter.notifyDataSetChanged();
        dialogInterface.dismiss();
    }
}
