/*
 * Runs one of three background jobs, chosen by mode, against a target object that is cast to the
 * type that mode expects. Mode 0 loads a JSON config for the Photos screen off the main thread,
 * then fills its header, the saved replacement texts, the slot lists and a horizontal gallery.
 * Mode 1 renders the ActCropPhoto result to a bitmap, saves it as a JPEG and returns its path to
 * the caller. Mode 2 waits briefly for ad data, builds a query URL for AdWebLoader and loads it
 * into its web view. Results pass from doInBackground to onPostExecute through fields on the
 * target, or in mode 2 as the returned string.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.ads.I4_2;
import com.google.android.gms.internal.ads.J4_2;
import com.google.android.gms.internal.ads.L7;
import com.google.android.gms.internal.ads.r6;
import com.elbelix.wedding.video.Photos;
import com.elbelix.wedding.video.R;
import com.elbelix.wedding.video.crop.ActCropPhoto;

import app.gallery.MultiClickListener;
import app.services.AdWebLoader;
import app.gallery.GalleryAdapter;
import app.params.AdParams;
import app.storage.FileStorage;
import app.logging.AdLogger;
import app.text.FileText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTask extends AsyncTask<Void, Void, Object> {

    // 0: Photos setup, 1: save cropped photo, 2: build ad page url
    public final int mode;
    /**
     * Cast per mode in every callback, so a target of the wrong class throws ClassCastException
     * when the task runs.
     */
    public final Object target;

    /**
     * Used for modes 0 and 1, with a Photos or an ActCropPhoto activity.
     */
    public MultiTask(Activity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    /**
     * Always mode 2; a null loader is rejected here at construction, not later when the task runs.
     */
    public MultiTask(AdWebLoader adWebLoader) {
        this.mode = 2;
        this.target = Objects.requireNonNull(adWebLoader);
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                break;
            case 1:
                super.onPreExecute();
                // Shows the progress dialog and hides the rotate button before the crop is
                // rendered; onPostExecute cancels the dialog afterwards.
                ActCropPhoto cropPhoto = (ActCropPhoto) target;
                cropPhoto.progressDialog.show();
                cropPhoto.rotateButton.setVisibility(View.GONE);
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final Object doInBackground(Void... voids) {

        switch (mode) {
            case 0:
                Photos photos = (Photos) target;
                try {
                    // Reads system_log.json in the folder named by app.titleText. A missing or
                    // unparsable file leaves an empty config, so later lookups fail and are
                    // skipped instead of crashing.
                    photos.config = new JSONObject(FileText.readText(photos.app.titleText + "/system_log.json"));

                } catch (Throwable th) {
                    photos.config = new JSONObject();

                }
                try {
                    // Only element 1 of array d is used, after replaceTokens, as durationSeconds;
                    // an array of length 1 throws, and the current value is kept.
                    JSONArray jSONArray = photos.config.getJSONArray("d");
                    if (jSONArray.length() > 0) {
                        photos.durationSeconds = Integer.valueOf(Photos.replaceTokens(jSONArray.getString(1)));
                    }
                } catch (Exception e) {
                }

                // Adds one empty placeholder per app.columnCount; the placeholder count fixes how
                // many image slots onPostExecute creates.
                for (int i9 = 0; i9 < photos.app.columnCount; i9++) {
                    Photos.placeholders.add("");
                }
                break;
            case 1:
                ActCropPhoto cropPhoto = (ActCropPhoto) target;
                Bitmap bitmap;
                // In crop mode the crop view supplies the image; otherwise the frame is measured
                // and laid out again at its current measured size and drawn into an ARGB_8888
                // bitmap.
                if (cropPhoto.cropMode)
                    bitmap = cropPhoto.cropView.getCroppedImage();
                else {
                    int specMode = View.MeasureSpec.EXACTLY;
                    View cropFrame = cropPhoto.cropFrame;
                    cropFrame.measure(View.MeasureSpec.makeMeasureSpec(cropFrame.getMeasuredWidth(), specMode),
                            View.MeasureSpec.makeMeasureSpec(cropFrame.getMeasuredHeight(), specMode));
                    cropFrame.layout(cropFrame.getLeft(), cropFrame.getTop(),
                            cropFrame.getLeft() + cropFrame.getMeasuredWidth(),
                            cropFrame.getTop() + cropFrame.getMeasuredHeight());
                    bitmap = Bitmap.createBitmap(cropFrame.getWidth(), cropFrame.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bitmap);
                    // Shifting by the negative scroll offset draws the currently visible part of
                    // the frame at the bitmap's origin.
                    c.translate(-cropFrame.getScrollX(), -cropFrame.getScrollY());
                    cropFrame.draw(c);

                }
                // The result is scaled to the app's video width and height, so every saved crop
                // has the output video's size; onPostExecute writes this bitmap.
                cropPhoto.sourceBitmap = Bitmap.createScaledBitmap(bitmap, cropPhoto.app.videoWidth, cropPhoto.app.videoHeight,
                        true);

                break;
            default:
                AdWebLoader adLoader = (AdWebLoader) target;
                try {
                    // Waits at most 1000 ms for the ad data; on timeout, interruption or failure
                    // the error is logged and the URL is built without new data.
                    adLoader.adData = adLoader.future.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    AdLogger.error("", e);
                } catch (TimeoutException e) {
                    AdLogger.error("", e);
                }
                AdParams params = adLoader.params;
                Uri.Builder uriBuilder = new Uri.Builder();
                // The path comes from L7.d.p(), followed by the query, pubId and mappver
                // parameters.
                uriBuilder.scheme("https://").appendEncodedPath((String) L7.d.p());
                uriBuilder.appendQueryParameter("query", (String) params.query);
                uriBuilder.appendQueryParameter("pubId", (String) params.pubId);
                uriBuilder.appendQueryParameter("mappver", (String) params.mappver);
                // params.extras is iterated as a TreeMap, so the extra parameters are appended in
                // sorted key order.
                TreeMap<String, String> treeMap = (TreeMap) params.extras;
                for (String key : treeMap.keySet()) {
                    uriBuilder.appendQueryParameter(key, treeMap.get(key));
                }
                Uri uri = uriBuilder.build();
                // When ad data is present, the URI is passed to I4_2.d together with a value taken
                // from that data; a J4_2 failure keeps the unmodified URI.
                if (adLoader.adData != null) {
                    try {
                        uri = I4_2.d(uri,
                                adLoader.adData.b.c(adLoader.context));
                    } catch (J4_2 e2) {
                        AdLogger.error("Unable to process ad data", e2);
                    }
                }
                // baseUrl, "#" and the encoded query are passed to r6.k, and its result becomes
                // the task result.
                return r6.k(adLoader.baseUrl(), "#", uri.getEncodedQuery());
        }

        // Modes 0 and 1 return null because they hand over their results through the target's
        // fields.
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {

        switch (mode) {
            case 0:
                Photos photos = (Photos) target;
                try {
                    // A missing texts array throws JSONException, which is printed and leaves the
                    // header as it was; an empty array hides topLyt.
                    photos.lastArray = photos.config.getJSONArray("texts");
                    if (photos.lastArray == null || photos.lastArray.length() <= 0) {
                        photos.frameLayout = photos.findViewById(R.id.topLyt);
                        photos.frameLayout.setVisibility(View.GONE);

                    } else {
                        photos.frameLayout = photos.findViewById(R.id.topLyt);
                        photos.frameLayout.setVisibility(View.VISIBLE);
                        // Header clicks are handled by MultiClickListener with code 3 and this
                        // task.
                        photos.frameLayout.setOnClickListener(new MultiClickListener(3, this));
                        if ((photos.lastArray.length() > 0)) {
                            // Only the first four entries are stored, their value strings going to
                            // replace_key_1 to replace_key_4 with one commit each; any further
                            // entries are ignored.
                            for (int k = 0; k < photos.lastArray.length(); k++) {
                                JSONObject explrObject = photos.lastArray.getJSONObject(k);
                                SharedPreferences.Editor editor = photos.prefs.edit();
                                if (k == 0) {
                                    editor.putString("replace_key_1", "" + explrObject.getString("value"));
                                    editor.commit();
                                } else if (k == 1) {
                                    editor.putString("replace_key_2", "" + explrObject.getString("value"));
                                    editor.commit();
                                } else if (k == 2) {
                                    editor.putString("replace_key_3", "" + explrObject.getString("value"));
                                    editor.commit();
                                } else if (k == 3) {
                                    editor.putString("replace_key_4", "" + explrObject.getString("value"));
                                    editor.commit();
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // pendingPaths and then imagePaths each get one empty entry per placeholder; with
                // columnCount 5 and empty lists beforehand, both hold five entries and the title
                // reads "This requires 5 images".
                for (int i9 = 0; i9 < Photos.placeholders.size(); i9++) {
                    Photos.pendingPaths.add("");
                }
                photos.recyclerView = photos.findViewById(R.id.rView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(photos, LinearLayoutManager.HORIZONTAL, false);
                photos.recyclerView.setLayoutManager(layoutManager);

                photos.titleText.setText("This requires " + Photos.pendingPaths.size() + " images");
                // The adapter is kept in the static Photos.galleryAdapter and shows pendingPaths.
                Photos.galleryAdapter = new GalleryAdapter(Photos.pendingPaths, photos);
                photos.recyclerView.setAdapter(Photos.galleryAdapter);

                for (int i9 = 0; i9 < Photos.placeholders.size(); i9++) {
                    Photos.imagePaths.add("");
                }
                break;
            case 1:
                super.onPostExecute(result);
                ActCropPhoto actCrop = (ActCropPhoto) target;
                // Saves to <output dir>/Crop/<cropSpec.fileName> as a JPEG at quality 100,
                // replacing any file of that name.
                String savePath = actCrop.cropSpec.fileName;
                Bitmap bitmap = actCrop.sourceBitmap;
                String dir = FileStorage.getOutputDir(actCrop);
                File file = new File(dir, "Crop");
                File file2 = new File(file.getAbsolutePath());
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                File file1 = new File(file2, savePath);
                FileOutputStream out = null;
                String filePath = null;
                try {
                    if (file1.exists()) {
                        file1.delete();
                    }
                    file1.getAbsolutePath();
                    out = new FileOutputStream(file1);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();

                    filePath = file1.getAbsolutePath();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // cropUrl carries the saved path, or null if writing failed; RESULT_OK is sent
                // either way.
                Intent intent = new Intent();
                intent.putExtra("cropUrl", filePath);
                actCrop.setResult(Activity.RESULT_OK, intent);
                actCrop.finish();
                if (actCrop.progressDialog != null && actCrop.progressDialog.isShowing()) {
                    actCrop.progressDialog.cancel();
                }
                break;
            default:
                String str = (String) result;
                AdWebLoader adLoader = (AdWebLoader) target;
                // The URL is loaded only when the web view exists and a URL was built.
                if (adLoader.webView != null && str != null) {
                    adLoader.webView.loadUrl(str);
                }
                break;
        }
    }
}
