/*
 * Fills a template's photo slots one at a time. onCreate clears the static slot lists and starts
 * MultiTask 0, which appends one entry per slot. It also wires the album strip through
 * ItemUpdateCallback 31 and the photo grid. A grid pick goes through DispatchWrapper 8 to
 * openCropper. The crop result returns to onActivityResult, which stores the file in the current
 * slot and moves to the next empty one. The slot state is static and outlives the screen, which is
 * why onCreate clears it; reset empties the single pick between slots.
 */
package com.elbelix.wedding.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MainAdapter;
import app.adapter.SelectedPhotoAdapter;
import app.callback.DispatchWrapper;
import app.click.MultiTask;
import app.gallery.GalleryAdapter;
import app.listener.ItemUpdateCallback;
import app.model.PhotoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elbelix.wedding.video.crop.ActCropPhoto;
import com.google.android.gms.internal.ads.vb;
import com.velsavel.lib.album.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Template photo screen: one slot per photo the template needs (the strip on top, filled by
 * MultiTask 0 from the template's system_log.json), the albums and photos below to fill the
 * current slot, each pick cropped in ActCropPhoto, and the template's texts edited in ActText.
 */
public class Photos extends Activity {
    /**
     * Slot that receives the next crop; after each crop it moves to the first empty slot.
     */
    public static int currentIndex;
    public static ArrayList placeholders = new ArrayList();
    public static ArrayList pendingPaths = new ArrayList();
    /** The cropped file of each slot, "" while empty. */
    public static ArrayList imagePaths = new ArrayList();
    public static GalleryAdapter galleryAdapter;
    /** When set, a picked photo is not taken into a slot. */
    public static boolean fromPreview;
    public static Dialog adDialog;

    public MyApplication app;
    public JSONObject config;
    public Integer durationSeconds;
    public JSONArray lastArray;
    public View frameLayout;
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public TextView titleText;
    public RecyclerView.Adapter gridAdapter;
    public vb nativeAd;

    /**
     * Puts the stored template texts (ActText's replace_key_1..4) in place of those key names.
     */
    public static String replaceTokens(String text) {
        SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MyPrefs", 0);
        for (int i = 1; i <= 4; i++) {
            String key = "replace_key_" + i;
            // A key with no stored text falls back to itself, so its name stays in the text: with
            // only replace_key_1 stored as Hello, "replace_key_1 and replace_key_2" becomes "Hello
            // and replace_key_2".
            text = text.replace(key, prefs.getString(key, key));
        }
        return text;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        this.app = MyApplication.instance;
        this.prefs = getSharedPreferences("MyPrefs", 0);
        this.titleText = findViewById(R.id.photos_title);
        // MultiTask 0 appends one entry per slot to these lists.
        placeholders.clear();
        pendingPaths.clear();
        imagePaths.clear();
        // The index is static too, so it restarts at the first slot on every visit.
        currentIndex = 0;
        // Buckets are read here only if they were not loaded before.
        if (this.app.imagesByBucket == null) {
            this.app.loadImageBuckets();
        }
        // Started before the adapters are built; the slot lists fill as it appends to them.
        new MultiTask(this, 0).execute();

        LayoutInflater inflater = getLayoutInflater();
        RequestManager glide = Glide.with(this);
        SelectedPhotoAdapter albumAdapter = new SelectedPhotoAdapter(1);
        albumAdapter.items = this.app.bucketIds;
        albumAdapter.app = this.app;
        albumAdapter.inflater = inflater;
        albumAdapter.glide = glide;
        albumAdapter.host = new ItemUpdateCallback(31, this);
        RecyclerView albumList = findViewById(R.id.photos_albums);
        albumList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albumList.setAdapter(albumAdapter);

        MainAdapter photoAdapter = new MainAdapter(3);
        photoAdapter.app = this.app;
        photoAdapter.inflater = inflater;
        photoAdapter.glide = glide;
        // A pick goes through DispatchWrapper 8 to the cropper.
        photoAdapter.dataList = new DispatchWrapper(8, this);
        this.gridAdapter = photoAdapter;
        RecyclerView photoGrid = findViewById(R.id.photos_grid);
        photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        photoGrid.setAdapter(photoAdapter);
        // reset uses gridAdapter, so it can only run after the grid adapter is assigned.
        reset();
    }

    /** Empties the single pick, so the next photo can be picked for the next slot. */
    public final void reset() {
        // Each item's count is zeroed before the list is cleared, so no photo keeps a pick count
        // when the grid redraws.
        for (Object item : this.app.selectedItems) {
            ((PhotoItem) item).count = 0;
        }
        this.app.selectedItems.clear();
        this.gridAdapter.notifyDataSetChanged();
    }

    public final void openCropper(Uri uri) {
        // ActCropPhoto reads the Uri's text as a file path.
        startActivityForResult(new Intent(this, ActCropPhoto.class).putExtra("mUrl", uri), 201);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops, other requests and results without cropUrl leave the slots untouched.
        if (requestCode != 201 || resultCode != RESULT_OK || data == null || data.getStringExtra("cropUrl") == null) {
            return;
        }
        imagePaths.set(currentIndex, data.getStringExtra("cropUrl"));
        // The next empty slot becomes the current one.
        int next = imagePaths.indexOf("");
        if (next >= 0) {
            currentIndex = next;
        } else {
            Toast.makeText(this, R.string.photos_all_set, Toast.LENGTH_SHORT).show();
        }
        // The adapter gets the same list object and is redrawn.
        galleryAdapter.imagePaths = imagePaths;
        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // Back always returns to GridThemeActivity and ends this screen; the static slots stay
        // until the next onCreate clears them.
        startActivity(new Intent(this, GridThemeActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The held native ad gets e() when the screen ends.
        if (this.nativeAd != null) {
            this.nativeAd.e();
        }
    }
}
