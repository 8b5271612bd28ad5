/*
 * Handles clicks on the Preview screen, choosing the action by a code given at construction. Code
 * 0 shares the video through DownloadTask mode 0. Code 1 moves on to the Photos editor, showing an
 * interstitial first when online, and otherwise opening the template folder or downloading it.
 * Codes 2 to 4 open the report dialog, send a report from it or close it, and any other code acts
 * as Back.
 */
package app.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velsavel.lib.album.MyApplication;
import com.elbelix.wedding.video.Photos;
import com.elbelix.wedding.video.Preview;
import com.elbelix.wedding.video.R;

import app.shared.InterstitialAdManager;
import listener.ExitDialogListener;
import app.storage.FileStorage;

import java.io.File;
import java.net.URL;

public final class PreviewClickListener implements View.OnClickListener {

    public final int action;
    public final Preview preview;

    public PreviewClickListener(Preview activity, int action) {
        this.action = action;
        this.preview = activity;
    }

    @Override
    public final void onClick(View v) {
        Preview context = this.preview;
        switch (action) {
            // Pauses playback and downloads the video from appData.watermarkText for sharing; any
            // failure, such as a null player, is rethrown unchecked.
            case 0:
                try {
                    context.player.setPlayWhenReady(false);
                    new DownloadTask(context, 0).execute(context.appData.watermarkText);
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case 1:
                try {
                    context.player.setPlayWhenReady(false);
                    // When online, an ExitDialogListener with code 3 is stored as
                    // InterstitialAdManager's pending action and the ad is shown, and this handler
                    // stops here.
                    if (MyApplication.isNetworkAvailable(context.getApplicationContext())) {
                        InterstitialAdManager.pendingAd = new ExitDialogListener(3, this);
                        InterstitialAdManager.showAd(context);
                        return;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // No connection is made here, on the main thread: DownloadTask connects in the
                // background and reports a failure.
                try {
                    // The template folder is <template root><templateName>/<zip name without
                    // .zip>, the same folder DownloadTask unpacks into, and it is also saved to
                    // appData.titleText. If it exists Photos opens at once; otherwise the zip at
                    // appData.captionText is downloaded.
                    URL url = new URL(context.appData.captionText);
                    String file_name = FileStorage.getTemplateRoot(context) + context.appData.templateName +
                            File.separator + Preview.getFileNameFromUrl(url).replace(".zip", "");
                    context.appData.titleText = file_name;
                    if (new File(file_name).exists()) {
                        Intent i10 = new Intent(context, Photos.class);
                        context.startActivity(i10);
                        context.finish();
                    } else {
                        new DownloadTask(context, 1).execute(context.appData.captionText);
                    }
                } catch (Exception e2) {
                }
                return;
            case 2:
                try {
                    context.player.setPlayWhenReady(false);
                    context.showStatsDialog();
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case 3:
                try {
                    try {
                        // Builds a mailto email to the fac_email_id address whose subject holds
                        // the effect name and the reason in sourceTag, as set by
                        // ReasonCheckListener. Without an email app a toast is shown instead, and
                        // the report dialog is closed either way.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setType("text/plain");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.fac_email_id)});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Song Name: " + context.appData.effectName + " : " + context.sourceTag);
                        intent.putExtra(Intent.EXTRA_TEXT, "Description : " + "\n");
                        context.startActivity(Intent.createChooser(intent, "Send email"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "No email clients installed.",
                                Toast.LENGTH_SHORT).show();
                    }
                    context.statsDialog.cancel();
                } catch (Exception e4) {
                }
                return;
            case 4:
                try {
                    context.statsDialog.cancel();
                    return;
                } catch (Exception e5) {
                    return;
                }
            default:
                context.onBackPressed();
                return;
        }
    }

}
