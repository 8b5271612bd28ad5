/*
 * onAdClosed branches on type: 3 builds the template folder path from the preview's caption URL
 * and either opens Photos or starts a download, 5 finishes the screen on the UI thread, and every
 * other type opens Act_SLash and finishes the current screen. The class that target must have
 * depends on type, and a mismatched pair fails at the cast.
 */
package listener;

import android.app.Activity;
import android.content.Intent;

import app.click.DownloadTask;
import app.click.PreviewClickListener;
import app.shared.InterstitialAdManager;
import app.storage.FileStorage;

import com.calritia.video.maker.with.music.photo.animation.pcpe.Act_SLash;
import com.elbelix.wedding.video.Photos;
import com.elbelix.wedding.video.Preview;
import com.velsavel.lib.album.MyApplication;

import java.io.File;
import java.net.URL;

/**
 * Action run when the ad flow ends on a screen's back press or button. 2: GridThemeActivity, 3:
 * PreviewClickListener ("use template"), 4: PCPE_Act_5, 5: PCPE_ACT_F_2.
 */
public final class ExitDialogListener extends InterstitialAdManager {
    public final int type;
    /**
     * A PreviewClickListener for type 3, an Activity for every other type.
     */
    public final Object target;

    public ExitDialogListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        switch (type) {
            case 3: {
                // The same steps as PreviewClickListener's path without ads: open the template if
                // it is already unpacked, otherwise download it; the download connects off the main
                // thread and reports its own failure.
                Preview context = ((PreviewClickListener) target).preview;
                try {
                    // A captionText that isn't a valid URL throws here and the catch below ends
                    // the branch with no screen change.
                    URL url = new URL(context.appData.captionText);
                    String fileName = FileStorage.getTemplateRoot(context) + context.appData.templateName +
                            File.separator + Preview.getFileNameFromUrl(url).replace(".zip", "");
                    // The folder path is stored in appData.titleText before either branch runs.
                    context.appData.titleText = fileName;
                    if (new File(fileName).exists()) {
                        context.startActivity(new Intent(context, Photos.class));
                        context.finish();
                    } else {
                        new DownloadTask(context, 1).execute(context.appData.captionText);
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 5: {
                // Whichever thread runs this, finish is posted to the UI thread.
                Activity activity = (Activity) target;
                // finish is posted to the UI thread whichever thread delivers the callback.
                activity.runOnUiThread(activity::finish);
                break;
            }
            default: {
                // 2 and 4 go home. 4 also clears the busy flag and the music as "My Videos" does.
                Activity activity = (Activity) target;
                if (type == 4) {
                    // Clears the busy flag and the application listener before going home.
                    MyApplication.busy = false;
                    MyApplication.instance.setListener(null);
                }
                activity.startActivity(new Intent(activity, Act_SLash.class));
                // Finishing after the start removes this screen from the back stack.
                activity.finish();
                break;
            }
        }
    }
}
