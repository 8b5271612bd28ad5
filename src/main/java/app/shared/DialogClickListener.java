/*
 * Handles dialog button presses for the splash screen, with action choosing the response; the
 * which argument is ignored. Actions 0 and 1 open store pages. Action 1, action 2 and any other
 * value also set MyApplication.busy and cancel notification 1001, and the default additionally
 * finishes the splash activity.
 */
package app.shared;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velsavel.lib.album.MyApplication;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ACt_SPlash activity;

    public DialogClickListener(ACt_SPlash splash, int action) {
        this.action = action;
        this.activity = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ACt_SPlash splash = this.activity;
        switch (action) {
            case 0: {   // more apps from the publisher
                // Unlike the other actions, this one neither sets busy nor cancels the
                // notification.
                Intent intent = new Intent("android.intent.action.VIEW");
                int[] frameResIds = BaseApplication.frameResIds;
                intent.setData(Uri.parse("market://search?q=pub:Sample+Studio"));
                splash.startActivity(intent);
                break;
            }

            case 1: {   // rate the app
                MyApplication.busy = true;
                NotificationManager notificationManager =
                        (NotificationManager) splash.getSystemService("notification");
                notificationManager.cancel(1001);

                Intent intent = new Intent("android.intent.action.VIEW");
                // The URL is built from the running package name, so the store page opened is the
                // one for this installed package.
                intent.setData(Uri.parse("market://details?id=" + splash.getPackageName()));
                splash.startActivity(intent);
                break;
            }

            case 2:   // dismiss only
                MyApplication.busy = true;
                ((NotificationManager) splash.getSystemService("notification")).cancel(1001);
                break;

            default:  // dismiss and close the screen
                MyApplication.busy = true;
                ((NotificationManager) splash.getSystemService("notification")).cancel(1001);
                // Closing the splash comes last, after busy is set and the notification is
                // cancelled.
                splash.finish();
                break;
        }
    }
}
