/*
 * Handles taps for several adapters, switching on the mode given at construction. The modes remove
 * a picked photo, choose a theme, select a video row, choose a gallery image or choose an audio
 * track. Each branch casts the stored adapter to the type its mode expects, changes shared state
 * on MyApplication, the activity or static fields, and then refreshes the adapter.
 */
package app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.gallery.GalleryAdapter;
import app.model.AudioSource;
import app.model.PhotoItem;
import app.shared.CheckBoxAdapter;
import app.theme.ThemeInfo;
import app.shared.ProgressCallback;

import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.ImageCreatorService;
import com.elbelix.wedding.video.Photos;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter target;
    public final int position;

    public MainClickListener(RecyclerView.Adapter target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        RecyclerView.Adapter target = this.target;
        switch (mode) {
            case 0: {
                MainAdapter adapter = (MainAdapter) target;
                MyApplication app = adapter.app;
                int minCount = app.minCount;
                // Lowers minCount to at most one below the removed position, never below zero.
                // minCount 5 with position 3 gives 2; position 0 gives 0; minCount 1 stays 1.
                int newMin = Math.max(0, position - 1);
                app.minCount = Math.min(minCount, newMin);

                MyApplication.busy = true;

                MyApplication app2 = adapter.app;
                app2.removeSelectedImage(position);

                ProgressCallback cb = (ProgressCallback) adapter.dataList;
                if (cb != null) {
                    cb.onDataChanged();
                }
                // Positions after the removed item shift, so every row is rebound to renumber it
                // and give its listener the new position.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                MainAdapter adapter = (MainAdapter) target;
                try {
                    Object newTheme = ((ArrayList) adapter.dataList).get(position);
                    ThemeInfo current = adapter.app.selectedTheme;
                    // Reselecting the current theme does nothing.
                    if (newTheme == current) {
                        return;
                    }
                    Context context = view.getContext();
                    MyApplication app = adapter.app;
                    // Reads the old theme's name before selectedTheme is replaced, so the
                    // background task clears the old theme's folder.
                    String activeTheme = app.selectedTheme.toString();
                    BackgroundTask deleter = new BackgroundTask(context, activeTheme);
                    deleter.start();

                    adapter.app.pendingImages.clear();

                    ArrayList themes = (ArrayList) adapter.dataList;
                    ThemeInfo selected = (ThemeInfo) themes.get(position);
                    adapter.app.selectedTheme = selected;

                    MyApplication app2 = adapter.app;
                    String newActiveTheme = app2.selectedTheme.toString();
                    SharedPreferences prefs = app2.getSharedPreferences("theme", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("current_theme", newActiveTheme);
                    // commit writes synchronously on this thread, so the new choice is saved
                    // before the service is started.
                    editor.commit();

                    // In theme mode, the adapter's glide field holds the PCPE_Act_4 activity.
                    PCPE_Act_4 activity = (PCPE_Act_4) adapter.glide;
                    activity.resetPreview();

                    Intent intent = new Intent(adapter.app, ImageCreatorService.class);
                    intent.putExtra("selected_theme", adapter.app.getCurrentTheme());
                    adapter.app.startService(intent);
                    adapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
                return;
            }
            case 2: {
                try {
                    VideoListAdapter adapter = (VideoListAdapter) target;
                    adapter.selectedIndex = position;
                    VideoListAdapter.refresh(adapter);
                } catch (Exception ignored) {
                }
                return;
            }
            case 3: {
                GalleryAdapter adapter = (GalleryAdapter) target;
                Photos host = (Photos) adapter.activity;
                // Stores the index statically on Photos and refreshes the static gallery adapter,
                // not the adapter this listener was built with.
                Photos.currentIndex = position;
                GalleryAdapter photosAdapter = Photos.galleryAdapter;
                photosAdapter.imagePaths = Photos.imagePaths;
                photosAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                CheckBoxAdapter adapter = (CheckBoxAdapter) target;
                adapter.checkedStates.clear();
                // Clearing first leaves exactly one checked row.
                adapter.checkedStates.put(position, true);

                PCPE_Act_3 activity = adapter.activity;
                ProgressDialog dialog = PCPE_Act_3.progressDialog;
                activity.setSelection(-1);

                int selectedIndex = adapter.selectedIndex;
                // Tapping the track already selected skips reloading it, but it is still marked as
                // selected below.
                if (selectedIndex != position) {
                    AudioSource audioSource = (AudioSource) activity.musicList.get(position);
                    activity.selectedAudio = audioSource;
                    activity.audioTitle = audioSource.title;
                    PCPE_Act_3.updateAudio(activity);
                }
                adapter.selectedIndex = position;
                activity.audioSelected = true;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Builds the removal listener for MainAdapter's selected-photo rows; the item argument is not
     * kept.
     */
    public MainClickListener(MainAdapter adapter, int position, PhotoItem item) {
        this.mode = 0;
        this.target = adapter;
        this.position = position;
    }
}
