/*
 * Runs one of five background jobs, chosen by which constructor was used, through the usual
 * AsyncTask sequence of pre, background and post steps. Modes 0 and 1 fetch a JSON list of apps,
 * shuffle it and copy fields into static lists. Mode 2 builds theme items on a GridThemeActivity.
 * Mode 3 loads a bitmap into an ImageView that is held weakly. Mode 4 scans device audio for a
 * music screen while a progress dialog is shown. The mode field picks the branch in every
 * callback, and target and payload change meaning with it. Unknown modes fall into the default
 * branches, which treat the task as mode 4 in doInBackground and onPostExecute.
 */
package app.gallery;

import app.click.ThemeItem;

import app.shared.CheckBoxAdapter;
import app.shared.InterstitialAdManager;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.AudioSource;
import croptools.BlurLoader;
import app.bounds.ExitApps;
import app.network.JsonFetcher;

import com.velsavel.adsnetwork.PCPE_AdnetworkE;
import com.velsavel.lib.album.MyApplication;
import com.elbelix.wedding.video.GridThemeActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class DataLoaderTask extends AsyncTask {
    /**
     * Set only by the constructors: 0 is the exit-app grid, 1 the sponsored list, 2 themes, 3 a
     * bitmap, and 4 music.
     */
    public final int mode;
    /**
     * Meaning by mode: 0 holds the fetched JSONArray, 1 the status string returned to
     * onPostExecute, 2 the URL to fetch, 3 the BlurLoader, and 4 the ProgressDialog created in
     * onPreExecute.
     */
    public Object payload;
    /**
     * Meaning by mode: 0 is the PCPE_AdnetworkE activity, 1 the MyApplication instance, 2 the
     * GridThemeActivity, 3 a WeakReference to the ImageView, and 4 the PCPE_Act_3 activity.
     */
    public final Object target;

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        Object obj = this.target;
        int i = 0;
        switch (this.mode) {
            case 0: {
                JSONArray jSONArray;
                try {
                    String appLink = AppConstants.appLink;
                    JSONObject fetchJson = JsonFetcher.fetch(JsonFetcher.baseUrl().concat("exit.html"));
                    // Both lists are replaced before the null check. A failed fetch therefore
                    // leaves them empty rather than holding an earlier result, and the grid then
                    // shows no cells.
                    ExitApps.links = new ArrayList();
                    ExitApps.icons = new ArrayList();
                    if (fetchJson == null) {
                        return null;
                    }
                    jSONArray = fetchJson.getJSONArray("Applications");
                    this.payload = jSONArray;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
                // If shuffling fails, the error is swallowed and the array is used as it stands,
                // possibly only partly shuffled.
                try {
                    // Shuffle the list in place
                    Random random = new Random();
                    // Walks from the last index down, swapping each entry with a random index at
                    // or below it. With 3 entries, index 2 swaps with one of 0..2, then index 1
                    // with one of 0..1, and index 0 swaps with itself.
                    for (int length = jSONArray.length() - 1; length >= 0; length--) {
                        int nextInt = random.nextInt(length + 1);
                        Object obj2 = jSONArray.get(nextInt);
                        jSONArray.put(nextInt, jSONArray.get(length));
                        jSONArray.put(length, obj2);
                    }
                    this.payload = jSONArray;
                } catch (Exception unused) {
                }
                try {
                    while (i < ((JSONArray) this.payload).length()) {
                        JSONObject jSONObject = ((JSONArray) this.payload).getJSONObject(i);
                        // An entry whose link matches this app keeps its slot, with a fixed link
                        // and an empty icon. This keeps links and icons index-aligned with the
                        // shuffled array, and so with the grid positions.
                        if (AppConstants.appLink.equalsIgnoreCase(jSONObject.getString("ap_link"))) {
                            ExitApps.links.add("market://details?id=");
                            ExitApps.icons.add("");
                        } else {
                            ExitApps.links.add(jSONObject.getString("ap_link"));
                            ExitApps.icons.add(jSONObject.getString("ap_icon"));
                        }
                        i++;
                    }
                    return null;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return null;
                }
            }
            case 1: {
                JSONArray jSONArray;
                try {
                    // The base address comes from MyApplication.decrypt. Any "AutoCut/" in it is
                    // removed, and the path of the sponsored JSON file is appended.
                    JSONObject fetchJson = InterstitialAdManager.fetchJson(MyApplication.decrypt("YKBxAe5xg/ed33+zGE8aDLtlJ5FZOaw9OHIsUoGkhaWSo0JLIESshA==").replace("AutoCut/", "").concat("/AD/Sponserd.json"));
                    InterstitialAdManager.pendingList = new ArrayList();
                    InterstitialAdManager.recentList = new ArrayList();
                    InterstitialAdManager.savedList = new ArrayList();
                    // payload still holds its constructor value here, so onPostExecute receives
                    // the failure status when nothing was fetched.
                    if (fetchJson == null) {
                        return (String) this.payload;
                    }
                    // Success is marked as soon as a response exists, so a later failure to find
                    // the array still returns "Done".
                    this.payload = "Done";
                    jSONArray = fetchJson.getJSONArray("frame_img_list");
                    MyApplication.bucketsJson = jSONArray;
                } catch (JSONException unused) {
                    return (String) this.payload;
                }
                // As in mode 0, a shuffle failure is swallowed and MyApplication.bucketsJson keeps
                // the array as it stands.
                try {
                    // Shuffle the list in place
                    Random random = new Random();
                    for (int length = jSONArray.length() - 1; length >= 0; length--) {
                        int nextInt = random.nextInt(length + 1);
                        Object obj2 = jSONArray.get(nextInt);
                        jSONArray.put(nextInt, jSONArray.get(length));
                        jSONArray.put(length, obj2);
                    }
                    MyApplication.bucketsJson = jSONArray;
                } catch (Exception unused2) {
                }
                try {
                    while (i < MyApplication.bucketsJson.length()) {
                        JSONObject jSONObject = MyApplication.bucketsJson.getJSONObject(i);
                        // Skips entries for this app's own package. It stops adding once the list
                        // holds nine icons, since the size check passes only for sizes 0 to 8.
                        // Icon, name and package go into three lists together, so index i means
                        // the same entry in each.
                        if (!jSONObject.getString("Package").toString().equalsIgnoreCase(((MyApplication) obj).getPackageName().toString()) && InterstitialAdManager.pendingList.size() <= 8) {
                            InterstitialAdManager.pendingList.add(jSONObject.getString("Icon"));
                            InterstitialAdManager.savedList.add(jSONObject.getString("Name"));
                            InterstitialAdManager.recentList.add(jSONObject.getString("Package"));
                        }
                        i++;
                    }
                } catch (JSONException unused3) {
                }
                // Returns "Done" whenever a response arrived, even if the parsing loop above
                // stopped early.
                return (String) this.payload;
            }
            case 2:
                try {
                    // payload is the URL given to the mode 2 constructor.
                    JSONObject response = JsonFetcher.fetch((String) this.payload);
                    if (response != null) {
                        JSONArray jSONArray2 = response.getJSONArray("Applications");
                        ((GridThemeActivity) obj).themeArray = jSONArray2;
                        // Only the first ten themes become items: 14 entries give a spanCount of
                        // 10, and 6 entries give 6.
                        if (jSONArray2.length() >= 10) {
                            ((GridThemeActivity) obj).spanCount = 10;
                        } else {
                            ((GridThemeActivity) obj).spanCount = ((GridThemeActivity) obj).themeArray.length();
                        }
                        // Items are appended to the activity's list. A missing key ends the loop
                        // with the items built so far.
                        while (i < ((GridThemeActivity) obj).spanCount) {
                            JSONObject jSONObject2 = ((GridThemeActivity) obj).themeArray.getJSONObject(i);
                            ThemeItem item = new ThemeItem();
                            item.imageUrl = jSONObject2.getString("Show_Image");
                            jSONObject2.getString("Filter_Name");
                            item.zipUrl = jSONObject2.getString("Filter_Zip");
                            item.videoLink = jSONObject2.getString("VideoLink");
                            item.photoCount = jSONObject2.getString("PhotoNumber");
                            item.size = jSONObject2.getString("Size");
                            item.song = jSONObject2.getString("Song");
                            item.artist = jSONObject2.getString("Artist");
                            item.album = jSONObject2.getString("Album");
                            item.creditBy = jSONObject2.getString("Creditby");
                            item.uploadBy = jSONObject2.getString("Uploadby");
                            item.description = jSONObject2.getString("Description");
                            ((GridThemeActivity) obj).items.add(item);
                            i++;
                        }
                    }
                    return null;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            case 3:
                // The loader runs on the background thread, and the Bitmap it returns is passed to
                // onPostExecute.
                return ((BlurLoader) this.payload).load();
            default:
                ProgressDialog progressDialog = PCPE_Act_3.progressDialog;
                PCPE_Act_3 musicActivity = (PCPE_Act_3) obj;
                musicActivity.getClass();
                ArrayList arrayList = new ArrayList();
                // Asks the media store only for rows flagged as music, sorted by display name.
                Cursor query = musicActivity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music!=0", null, "_display_name");
                int columnIndex = query.getColumnIndex("_id");
                query.getColumnIndex("artist");
                int columnIndex2 = query.getColumnIndex("title");
                int columnIndex3 = query.getColumnIndex("_display_name");
                int columnIndex4 = query.getColumnIndex("_data");
                int columnIndex5 = query.getColumnIndex("duration");
                while (query.moveToNext()) {
                    // Keeps rows with a positive duration whose file path ends in ".mp3". The
                    // check is case-sensitive, so a path ending in ".MP3" is left out.
                    if (query.getLong(columnIndex5) > 0) {
                        String string = query.getString(columnIndex4);
                        if (!TextUtils.isEmpty(string) ? string.endsWith(".mp3") : false) {
                            AudioSource audioSource = new AudioSource();
                            query.getLong(columnIndex);
                            query.getString(columnIndex2);
                            audioSource.path = string;
                            audioSource.duration = query.getLong(columnIndex5);
                            audioSource.title = query.getString(columnIndex3);
                            arrayList.add(audioSource);
                        }
                    }
                }
                query.close();
                // The first track is preselected when any were found. With none, selectedAudio and
                // selectedPath keep their old values, and onPostExecute closes the screen.
                musicActivity.musicList = arrayList;
                if (arrayList.size() > 0) {
                    musicActivity.selectedAudio = (AudioSource) musicActivity.musicList.get(0);
                    musicActivity.selectedPath = musicActivity.selectedAudio.path;
                }
                return null;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Object obj2 = this.target;
        switch (this.mode) {
            // Runs on the main thread after the lists are built. The adapter is given
            // ExitApps.icons, the same list getView reads image URLs from, so the count and URLs
            // match.
            case 0:
                try {
                    PCPE_AdnetworkE exitActivity = (PCPE_AdnetworkE) obj2;
                    exitActivity.gridView = (GridView) exitActivity.findViewById(R.id.gridview);
                    ArrayList arrayList = ExitApps.icons;
                    AppGridAdapter appGridAdapter = new AppGridAdapter(exitActivity, arrayList);
                    exitActivity.gridView.setAdapter(appGridAdapter);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                ((String) obj).equalsIgnoreCase("Exception Caught");
                JSONArray jSONArray = MyApplication.bucketsJson;
                return;
            case 2:
                try {
                    GridThemeActivity gridThemeActivity = (GridThemeActivity) obj2;
                    // Builds the list UI from the items filled in the background, and swallows any
                    // failure.
                    gridThemeActivity.setupRecyclerView();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 3:
                Bitmap bitmap = (Bitmap) obj;
                // The ImageView may have been collected while the bitmap loaded. In that case, or
                // when no bitmap came back, nothing is set.
                ImageView imageView = (ImageView) ((WeakReference) obj2).get();
                if (imageView != null && bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    return;
                }
                return;
            default:
                super.onPostExecute((Void) obj);
                ((ProgressDialog) this.payload).dismiss();
                PCPE_Act_3 musicActivity = (PCPE_Act_3) obj2;
                // An empty scan shows a short toast and finishes the activity instead of showing
                // an empty list.
                if (musicActivity.musicList == null || musicActivity.musicList.size() <= 0) {
                    Toast.makeText(musicActivity, "No Music Found!", 0).show();
                    musicActivity.finish();
                    return;
                }
                musicActivity.musicAdapter = new CheckBoxAdapter(musicActivity, musicActivity.musicList);
                musicActivity.musicRecycler.setLayoutManager(new LinearLayoutManager(musicActivity.getApplicationContext()));
                musicActivity.musicRecycler.setItemAnimator(new DefaultItemAnimator());
                musicActivity.musicRecycler.setAdapter(musicActivity.musicAdapter);
                // The selection is applied through updateAudio unless selectedPath is the string
                // "record".
                if (musicActivity.selectedPath.equals("record")) {
                    return;
                }
                PCPE_Act_3.updateAudio(musicActivity);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        // Modes 0 to 2 skip the superclass call. Mode 3 and any unknown value reach the default
        // branch.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return;
            case 4:
                super.onPreExecute();
                // Created on the main thread before the scan starts, and kept in payload so
                // onPostExecute can dismiss it.
                this.payload = new ProgressDialog((PCPE_Act_3) this.target);
                ((ProgressDialog) this.payload).setTitle("Please wait");
                ((ProgressDialog) this.payload).setMessage("Loading music...");
                ((ProgressDialog) this.payload).show();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Mode 0: builds the exit-app grid on the given activity once the list is fetched.
     */
    public DataLoaderTask(PCPE_AdnetworkE activity) {
        this.mode = 0;
        this.target = activity;
        this.payload = null;
    }

    /**
     * Mode 3: the ImageView is held only through a WeakReference, so the running task does not
     * keep it reachable.
     */
    public DataLoaderTask(BlurLoader blurLoader, ImageView imageView) {
        this.mode = 3;
        this.payload = blurLoader;
        this.target = new WeakReference(imageView);
    }

    /**
     * Mode 2: str is the URL of the theme list, fetched in doInBackground.
     */
    public DataLoaderTask(GridThemeActivity gridThemeActivity, String str) {
        this.mode = 2;
        this.target = gridThemeActivity;
        this.payload = str;
    }

    /**
     * Mode 1: payload starts as the failure status and becomes "Done" once a response arrives.
     */
    public DataLoaderTask(MyApplication myApplication) {
        this.mode = 1;
        this.target = myApplication;
        this.payload = "Exception Caught";
    }

    /**
     * Mode 4: payload stays unset until onPreExecute stores the progress dialog there.
     */
    public DataLoaderTask(PCPE_Act_3 musicActivity) {
        this.mode = 4;
        this.target = musicActivity;
    }
}
