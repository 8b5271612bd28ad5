/*
 * Acts on PCPE_ACT_F_2's imageFile by type: it shares the file, offers it to a Set as chooser
 * through its media store uri, or returns to ABCC and closes this screen.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velsavel.wedding.frames.ABCC;
import com.velsavel.wedding.frames.PCPE_ACT_F_2;

/**
 * Tools under the saved frame photo: 0 share, 1 set as (wallpaper, contact), 2 back to the frame
 * list.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final PCPE_ACT_F_2 activity;
    public final int type;

    public ToolClickListener(PCPE_ACT_F_2 activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Uri uri = PCPE_ACT_F_2.getMediaStoreUri(activity, activity.imageFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // createChooser makes the system ask each time instead of using a default app.
                activity.startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
            case 1: {
                Uri uri = PCPE_ACT_F_2.getMediaStoreUri(activity, activity.imageFile);
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(uri, "image/*");
                // The read grant lets the app picked in the chooser open the uri set as the
                // intent's data.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Set as"));
                break;
            }
            default:
                activity.startActivity(new Intent(activity, ABCC.class));
                // Finishing here keeps this screen off the back stack, so back from ABCC doesn't
                // return to it.
                activity.finish();
                break;
        }
    }
}
