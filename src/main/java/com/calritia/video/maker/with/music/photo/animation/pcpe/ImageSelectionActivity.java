/*
 * Builds three lists over the shared MyApplication state: album tiles, the current album's photo
 * grid and the chosen-photo strip. The selection lives in app.selectedItems, whose size drives
 * refreshSelection. Both photo adapters report changes through the same ProgressCallback 11, which
 * calls refreshSelection to redraw the counter, strip and grid. The done button is wired to
 * MultiClickListener 6. onDoneClicked requires two photos and then either returns to the preview
 * or opens ImageEditActivity. Back leaves toward the preview or the splash screen.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MainAdapter;
import app.adapter.SelectedPhotoAdapter;
import app.callback.DispatchWrapper;
import app.gallery.MultiClickListener;

import app.shared.ProgressCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.velsavel.lib.album.MyApplication;

/**
 * Photo picker of the create-video flow: albums on top, the current album's photos in a grid and
 * the chosen photos in a strip below. Done leads on to ImageEditActivity, or back to the preview
 * when opened from it (extra_from_preview), which then compares the old and new selection.
 */
public class ImageSelectionActivity extends AppCompatActivity {
    public static ProgressDialog progressDialog;
    public MyApplication app;
    public MainAdapter imageAdapter;
    public MainAdapter selectedAdapter;
    public SelectedPhotoAdapter albumAdapter;
    public RecyclerView selectedList;
    public TextView countText;
    /**
     * Read once in onCreate from the intent; it decides whether the selection is reset and where
     * done and back lead.
     */
    public boolean fromPreview;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        this.app = MyApplication.instance;
        this.fromPreview = getIntent().hasExtra("extra_from_preview");
        // A new video starts from an empty selection and freshly read albums; from the preview
        // the current selection is edited.
        if (!this.fromPreview && savedInstanceState == null) {
            this.app.reset();
        } else if (this.app.imagesByBucket == null) {
            this.app.loadImageBuckets();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        RequestManager glide = Glide.with(this);

        this.albumAdapter = new SelectedPhotoAdapter(0);
        this.albumAdapter.items = this.app.bucketIds;
        this.albumAdapter.app = this.app;
        this.albumAdapter.inflater = inflater;
        this.albumAdapter.glide = glide;
        // An album tap refreshes the photo grid through the wrapper's default branch.
        this.albumAdapter.host = new DispatchWrapper(0, this);
        RecyclerView albumList = findViewById(R.id.select_album_list);
        albumList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albumList.setAdapter(this.albumAdapter);

        this.imageAdapter = new MainAdapter(0);
        this.imageAdapter.app = this.app;
        this.imageAdapter.inflater = inflater;
        this.imageAdapter.glide = glide;
        // Type 11 routes the grid's change notices to refreshSelection.
        this.imageAdapter.dataList = new ProgressCallback(11, this);
        RecyclerView photoGrid = findViewById(R.id.select_photo_grid);
        photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        photoGrid.setAdapter(this.imageAdapter);

        this.selectedAdapter = new MainAdapter(this);
        // Sharing the callback means a change made from the strip refreshes the grid too, and the
        // reverse.
        this.selectedAdapter.dataList = this.imageAdapter.dataList;
        this.selectedList = findViewById(R.id.select_chosen_list);
        this.selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.selectedList.setAdapter(this.selectedAdapter);

        this.countText = findViewById(R.id.select_count);
        findViewById(R.id.btn_select_done).setOnClickListener(new MultiClickListener(6, this));
        refreshSelection();
    }

    /**
     * A photo was added or removed: counter, strip and the grid's pick counts follow.
     */
    public final void refreshSelection() {
        int size = this.app.selectedItems.size();
        this.countText.setText(getString(R.string.photos_selected, size));
        this.selectedAdapter.notifyDataSetChanged();
        this.imageAdapter.notifyDataSetChanged();
        // The strip scrolls to its last entry so the newest pick stays in view; an empty selection
        // has no position to scroll to.
        if (size > 0) {
            this.selectedList.scrollToPosition(size - 1);
        }
    }

    public final void onDoneClicked() {
        // A slideshow needs a pair of photos at least.
        if (this.app.selectedItems.size() < 2) {
            Toast.makeText(this, R.string.too_few_photos, Toast.LENGTH_SHORT).show();
            return;
        }
        // Back to the preview with RESULT_OK, which compares the old and new selection.
        if (this.fromPreview) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Finishing after starting the editor keeps the picker out of the back stack.
        startActivity(new Intent(this, ImageEditActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Back from the preview also returns RESULT_OK, so the preview re-checks the selection
        // however the picker was left.
        if (this.fromPreview) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Otherwise back leads to Act_SLash rather than to whatever screen opened the picker.
        startActivity(new Intent(this, Act_SLash.class));
        finish();
    }
}
