/*
 * Shows a two-column grid of themes whose data is fetched from the network. onCreate reads the
 * screen width and starts a looping loading animation. It then creates the storage base directory
 * and its ".tempZIP" subfolder and points FileStorage's shared zip name and file at the default
 * zip inside that folder. It starts a DataLoaderTask only when the active network reports
 * validated internet, and shows a toast otherwise. setupRecyclerView attaches the grid, its
 * spacing and its adapter, then hides the animation. Back presses go through InterstitialAdManager
 * with an exit listener set as the pending ad.
 */
package com.elbelix.wedding.video;

import app.gallery.DataLoaderTask;
import app.gallery.AppConstants;

import app.click.GridSpacingDecoration;
import app.click.AnimationClickListener;
import app.click.SpanSizeLookupListener;
import app.click.ThemeAdapter;

import app.shared.InterstitialAdManager;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.ProgressCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.velsavel.lib.album.MyApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

import listener.ExitDialogListener;
import app.click.AnimationEndListener;
import app.storage.FileStorage;

public class GridThemeActivity extends Activity {

    public RecyclerView recyclerView;
    public ThemeAdapter adapter;
    public LottieAnimationView loadingAnimation;
    public MyApplication app;
    public int spanCount = 6;
    public int screenWidth;
    /**
     * Static, so the value is shared across instances and reassigned on each onCreate.
     */
    public static String tempZipPath;
    public ArrayList items = new ArrayList<>();
    public Boolean enabled = Boolean.TRUE;
    public JSONArray themeArray = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.app = MyApplication.instance;
        // Replaces the list from the field initializer with a fresh empty list on each creation.
        this.items = new ArrayList<>();
        this.loadingAnimation = findViewById(R.id.loadingAnimation);
        this.loadingAnimation.enableMergePathsForKitKatAndAbove(true);
        this.loadingAnimation.setAnimation(R.raw.loading_animation);
        // A repeat count of -1 keeps the animation looping until setupRecyclerView hides its view.
        this.loadingAnimation.setRepeatCount(-1);
        this.loadingAnimation.addLottieOnCompositionLoadedListener(new AnimationClickListener(this,0));
        this.loadingAnimation.playAnimation();
        this.loadingAnimation.addAnimatorListener(new AnimationEndListener(0));
        // mkdirs creates any missing parent folders, and its boolean result is not checked.
        File f = new File(FileStorage.getBasePath(this));
        String fs = f.getAbsolutePath().toString();
        File dir = new File(fs);
        if(!dir.exists()){
            dir.mkdirs();
        }

        GridThemeActivity.tempZipPath = new File(FileStorage.getBasePath(this),".tempZIP").getAbsolutePath().toString();
        File tempDir = new File(tempZipPath);
        if(!tempDir.exists()){
            tempDir.mkdirs();
        }

        // Resets the shared zip name on each launch, so the zip file path below is built from the
        // default name rather than one left over from earlier use.
        FileStorage.zipName = FileStorage.defaultZipName;
        FileStorage.zipFile = new File(new File(FileStorage.getBasePath(this),".tempZIP"), FileStorage.zipName);
        final String url = MyApplication.decrypt("YKBxAe5xg/ed33+zGE8aDLtlJ5FZOaw95JYuxKOnmprH5tVpaTW8WFdGYLHpeRMlFaIqmavF8wAi+awo8hoduQ==");
        try {
            String url2 = AppConstants.baseUrl;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // The capabilities can be null, and the check below treats that case as offline.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Only load when the active network has a validated internet connection
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // Relaxes the thread policy so that network access made from this thread is not
                // flagged by StrictMode.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                new DataLoaderTask(this, url).execute();
            } else {
                Toast.makeText(this, "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }

    }

    public final void setupRecyclerView() {
        try {
            this.recyclerView = findViewById(R.id.rvRecyclerView);
            // Arguments are two columns, orientation 1 (vertical) and no reversal;
            // SpanSizeLookupListener decides how many columns each item takes.
            GridLayoutManager manager = new GridLayoutManager(this, 2, 1, false);
            manager.setSpanSizeLookup(new SpanSizeLookupListener(this));
            int spacing = (int) this.getResources().getDimension(R.dimen.grid_spacing);
            GridSpacingDecoration decoration = new GridSpacingDecoration();
            // Set to match the layout manager's two columns.
            decoration.spanCount = 2;
            decoration.spacing = spacing;
            decoration.includeEdge = true;
            this.recyclerView.addItemDecoration(decoration);
            this.recyclerView.setLayoutManager(manager);
            this.adapter = new ThemeAdapter(this);
            this.recyclerView.setAdapter(this.adapter);
            // The animation is hidden only after the adapter is attached.
            this.loadingAnimation.setVisibility(View.GONE);
            // The adapter gets a ProgressCallback built with code 10 and this activity, assigned
            // after setAdapter.
            this.adapter.callback = new ProgressCallback(10, this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        // The exit listener is stored before showAd runs, and super.onBackPressed is not called,
        // so back does not close the activity directly.
        InterstitialAdManager.pendingAd = new ExitDialogListener(2, this);
        InterstitialAdManager.showAd(this);
    }
}
