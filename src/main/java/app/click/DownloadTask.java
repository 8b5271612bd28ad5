/*
 * Downloads a URL on a background thread and then uses the file in the Preview activity the task
 * was built with. Mode 0 saves a video into a WeddingStatus folder under the output directory and
 * opens a share chooser for it. Any other mode saves a zip, reports percent progress, unpacks it
 * into the template folder and moves on to Photos. onPreExecute pauses playback and shows the
 * loading text, doInBackground returns null on success or the exception text on failure, and
 * onPostExecute branches on that result. The url field is set in doInBackground and read again in
 * onPostExecute, so the two must run in that order.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.velsavel.lib.album.MyApplication;
import com.elbelix.wedding.video.Photos;
import com.elbelix.wedding.video.Preview;
import com.elbelix.wedding.video.R;

import app.bounds.ZipUtils;
import listener.MediaScanClient;
import playback.ExoPlayerWrapper;
import app.storage.FileStorage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class DownloadTask extends AsyncTask<String, String, String> {

    // 0: download the video and share it, 1: download and unzip a template
    public final int mode;
    public final Preview preview;
    /**
     * Set by doInBackground from the first argument and read again by onPostExecute in mode 1 to
     * rebuild the zip name, so it is null until the task has run.
     */
    public URL url;

    public DownloadTask(Preview preview, int mode) {
        this.mode = mode;
        this.preview = preview;
    }

    @Override
    public final void onPreExecute() {
        Preview context = this.preview;
        super.onPreExecute();
        // The two branches differ only in the loading text they show; any failure while updating
        // the screen is swallowed, so the download still starts.
        switch (mode) {
            case 0:
                try {
                    context.loadingText.setText(context.getResources().getString(R.string.sharing_preparing_share));
                    context.startLoadingAnimation();
                    // The player may be null; when present it is paused and stopped so the video
                    // does not keep playing while the file is fetched.
                    if (context.player != null) {
                        context.player.setPlayWhenReady(false);
                        context.player.stop();
                        ExoPlayerWrapper activePlayer = context.player;
                        activePlayer.seekTo(activePlayer.getCurrentMediaItemIndex(), 5, 0, false);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    context.loadingText.setText(context.getResources().getString(R.string.downloading_preparing_download));
                    context.startLoadingAnimation();
                    if (context.player != null) {
                        context.player.setPlayWhenReady(false);
                        context.player.stop();
                        ExoPlayerWrapper activePlayer2 = context.player;
                        activePlayer2.seekTo(activePlayer2.getCurrentMediaItemIndex(), 5, 0, false);
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }

    @Override
    public final String doInBackground(String... sUrl) {
        Preview preview = this.preview;
        switch (mode) {
            case 0:
                try {
                    // Only the first argument is used; a malformed URL or a failed connection
                    // lands in the catch and becomes the failure result.
                    url = new URL(sUrl[0]);
                    url.openConnection().connect();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // The target is <output dir>/WeddingStatus/<generated name>. The folder is
                    // created on first use, and any existing file of that name is removed first so
                    // the new download replaces it.
                    String path = FileStorage.getOutputDir(preview);
                    File file = new File(path, "WeddingStatus");
                    if (!file.exists()) {
                        new File(path, "WeddingStatus").mkdirs();
                    }
                    preview.outputFile = new File(new File(path, "WeddingStatus").getAbsolutePath() + "/" + Preview.generateFileName(preview));
                    if (preview.outputFile.isFile()) {
                        preview.outputFile.delete();
                    }
                    OutputStream output = new FileOutputStream(preview.outputFile);
                    byte[] data = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1 at end of stream; only the
                    // count actually read is written, so a short final chunk adds no stale bytes.
                    while (true) {
                        int count = input.read(data);
                        if (count == -1) {
                            break;
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    // Null tells onPostExecute the download worked; any non-null string is treated
                    // as a failure.
                    return null;
                } catch (Exception e) {
                    return e.toString();
                }
            default:
                try {
                    url = new URL(sUrl[0]);
                    url.openConnection().connect();
                    InputStream input2 = new BufferedInputStream(url.openStream(), 8192);
                    // The zip is written to MyApplication.tag plus the URL's file name;
                    // onPostExecute rebuilds exactly this path from url, so the two must stay in
                    // step.
                    File file2 = new File(
                            MyApplication.tag + "/" + Preview.getFileNameFromUrl(url));
                    if (file2.isFile()) {
                        file2.delete();
                    }
                    // A delete is attempted on the folder named like the zip without .zip before
                    // the new archive is fetched.
                    File file3 = new File(MyApplication.tag + "/" +
                            Preview.getFileNameFromUrl(url).replace(".zip", ""));
                    if (file3.isDirectory()) {
                        file3.delete();
                    }

                    OutputStream output2 = new FileOutputStream(file2);
                    byte[] data2 = new byte[1024];
                    long total = 0;
                    while (true) {
                        int count2 = 0;
                        // Read and write errors are printed and rethrown, so the outer catch turns
                        // them into the failure string.
                        try {
                            count2 = input2.read(data2);
                        } catch (IOException e33) {
                            e33.printStackTrace();
                            throw e33;
                        }
                        // At end of stream the streams are flushed and closed and null is
                        // returned; a failure while closing is only printed and still counts as
                        // success.
                        if (count2 == -1) {
                            try {
                                output2.flush();
                                output2.close();
                                input2.close();
                                return null;
                            } catch (IOException e33) {
                                e33.printStackTrace();
                                return null;
                            }
                        } else {
                            total += (long) count2;
                            try {
                                // Progress is the bytes read so far as a percentage of the number
                                // parsed from appData.transitionName, e.g. 512 of 2048 gives 25. A
                                // non-numeric or zero value throws, and the outer catch reports
                                // that as a failed download.
                                publishProgress(
                                        "" + ((int) ((100 * total) / Long.parseLong(preview.appData.transitionName))));
                                output2.write(data2, 0, count2);
                            } catch (IOException e4) {
                                e4.printStackTrace();
                                throw e4;
                            }
                        }
                    }
                } catch (Exception e5) {
                    return e5.toString();
                }
        }
    }

    @Override
    public void onProgressUpdate(String... progressValue) {
        // Only mode 1 shows progress, as "Downloading file...25%"; other modes pass the update to
        // the default handler.
        switch (mode) {
            case 1:
                try {
                    if (progressValue[0].equals("apply..99")) {
                    }
                } catch (Exception e) {
                }
                this.preview.loadingText.setText("Downloading file..." + progressValue[0] + "%");
                return;
            default:
                super.onProgressUpdate(progressValue);
        }
    }

    @Override
    public final void onPostExecute(String result) {
        Preview preview = this.preview;
        // A failed download is reported and then neither shared nor unpacked; the user can tap again.
        if (result != null) {
            preview.loadingDialog.dismiss();
            Toast.makeText(preview, "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (mode) {
            case 0:
                Context context;
                try {
                    context = preview.getApplicationContext();
                    // The saved video is handed to the media scanner, with MediaScanClient given
                    // the file path and its own connection before it connects.
                    MediaScanClient scanListener = new MediaScanClient(1);
                    scanListener.path = preview.outputFile.getAbsolutePath();
                    scanListener.connection = new MediaScannerConnection(context, scanListener);
                    scanListener.connection.connect();
                    if (preview.loadingDialog.isShowing()) {
                        preview.loadingDialog.dismiss();
                    }
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("video/*");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
                    // The share stream is a content URI from FileProvider under the file_authority
                    // string. getUriForFile throws if the file is outside that provider's
                    // configured paths, and the catch then skips sharing without a message.
                    Uri uriVideo = FileProvider.getUriForFile(preview,
                            preview.getString(R.string.file_authority), preview.outputFile);
                    shareIntent.putExtra("android.intent.extra.STREAM", uriVideo);
                    preview.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                Intent intent;
                try {
                    // baseFile must match the path doInBackground wrote. destFile is <template
                    // root><templateName>/<zip name without .zip>/, the same folder
                    // PreviewClickListener checks before it starts a download.
                    String baseFile = MyApplication.tag + "/" + Preview.getFileNameFromUrl(url);
                    String destFile = FileStorage.getTemplateRoot(preview) +
                            preview.appData.templateName + File.separator +
                            Preview.getFileNameFromUrl(url).replace(".zip", "") +
                            File.separator;
                    File fcheck = new File(destFile);
                    if (!fcheck.exists()) {
                        fcheck.mkdirs();
                    }
                    ZipUtils.unzip(baseFile, destFile);
                    // The archive is deleted after unpacking, leaving only the extracted folder.
                    new File(baseFile).delete();
                } catch (Error er) {
                } finally {
                    // The finally block runs even when unpacking throws, so the dialog is closed,
                    // Photos is opened and Preview is finished in every case that reaches this
                    // branch.
                    if (preview.loadingDialog.isShowing()) {
                        preview.loadingDialog.dismiss();
                    }
                    intent = new Intent(preview, Photos.class);
                    preview.startActivity(intent);
                    preview.finish();
                }
        }
    }
}
