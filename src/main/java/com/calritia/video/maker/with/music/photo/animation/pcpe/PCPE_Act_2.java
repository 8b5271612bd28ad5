/*
 * Lists the videos saved under FileStorage.videoDir. onCreate first asks the media scanner to
 * index that folder, then queries MediaStore for videos whose path contains the folder, newest
 * first, and keeps only entries whose file still exists. It hands the list to VideoListAdapter,
 * shown in a one-column grid with an empty view. Back and the matching toolbar item both open
 * Act_SLash and finish this screen.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import app.adapter.VideoListAdapter;

import model.VideoItem;

import decoration.SpacingItemDecoration;

import app.storage.FileStorage;

import app.gallery.MultiClickListener;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.view.EmptyRecyclerView;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class PCPE_Act_2 extends BaseActivity {

public EmptyRecyclerView recyclerView;
/**
 * Raw list of VideoItem filled in onCreate. The same reference is given to the adapter, so both
 * read one list.
 */
public ArrayList videos;

@Override
public final void onBackPressed() {
    try {
        // Back clears the busy flag and the chosen music before returning to Act_SLash; any
        // exception is swallowed.
        MyApplication.busy = false;
        MyApplication.instance.setListener(null);
        startActivity(new Intent(this, Act_SLash.class));
        finish();
    } catch (Exception unused) {
    }
}

@Override
public final void onCreate(Bundle bundle) {
    // The broadcast is sent before super.onCreate. A failure is only printed, so the screen still
    // loads.
    try {
        // Ask the media scanner to pick up the saved videos
        Uri uri = Uri.fromFile(FileStorage.videoDir);
        sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", uri));
    } catch (Exception e) {
        e.printStackTrace();
    }
    super.onCreate(bundle);
    setContentView(R.layout.activity_my_videos);
    this.recyclerView = (EmptyRecyclerView) findViewById(R.id.recycler_videos);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("My Videos");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.videos = new ArrayList();
    String absolutePath = FileStorage.videoDir.getAbsolutePath();
    // The pattern "%" + path + "%" matches any path containing the folder. For example, /x/Videos
    // matches /x/Videos/a.mp4 but also /x/Videos2/b.mp4. Rows are ordered by datetaken, newest
    // first.
    Cursor cursorQuery = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "bucket_display_name", "duration", "title", "datetaken", "_display_name"}, "_data like ?", new String[]{"%" + absolutePath + "%"}, "datetaken DESC");
    // An empty result skips the loop, so the list stays empty and the empty view shows.
    if (cursorQuery.moveToFirst()) {
        // Column indexes are looked up once, before the row loop, and reused for every row.
        int columnIndex = cursorQuery.getColumnIndex("duration");
        int columnIndex2 = cursorQuery.getColumnIndex("_data");
        int columnIndex3 = cursorQuery.getColumnIndex("title");
        int columnIndex4 = cursorQuery.getColumnIndex("datetaken");
        do {
            VideoItem videoItem = new VideoItem();
            videoItem.duration = cursorQuery.getLong(columnIndex);
            videoItem.path = cursorQuery.getString(columnIndex2);
            videoItem.title = cursorQuery.getString(columnIndex3);
            videoItem.dateTaken = cursorQuery.getLong(columnIndex4);
            // Skip entries whose file no longer exists on disk
            if (new File(videoItem.path).exists()) {
                this.videos.add(videoItem);
            }
        } while (cursorQuery.moveToNext());
    }
    cursorQuery.close();
    // A span count of 1 lays the videos out in a single column.
    this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
    this.recyclerView.setEmptyView(findViewById(R.id.empty_view));
    this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration();
    // Item spacing comes from a dimension resource, converted to pixels.
    spacingItemDecoration.spacing = getResources().getDimensionPixelSize(R.dimen.video_item_spacing);
    this.recyclerView.addItemDecoration(spacingItemDecoration);
    VideoListAdapter videoListAdapter = new VideoListAdapter();
    videoListAdapter.videos = this.videos;
    videoListAdapter.context = this;
    this.recyclerView.setAdapter(videoListAdapter);
    findViewById(R.id.empty_view).setOnClickListener(new MultiClickListener(7, this));
    getSupportActionBar().setDisplayShowTitleEnabled(false);
}

@Override
public final boolean onOptionsItemSelected(MenuItem menuItem) {
    // Only this item id opens Act_SLash. Every item, this one included, is still passed on to
    // super, whose result is returned.
    if (menuItem.getItemId() == 16908332) {
        try {
            Intent intent = new Intent(this, Act_SLash.class);
            intent.setFlags(268435456);
            startActivity(intent);
            finish();
        } catch (Exception unused) {
        }
    }
    return super.onOptionsItemSelected(menuItem);
}
}
