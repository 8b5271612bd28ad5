/*
 * Acts on the button chosen by type. Type 0 only dismisses. Any other type marks
 * MyApplication.busy, stops ImageCreatorService, pauses the audio, opens ImageSelectionActivity
 * and finishes the editor.
 */
package app.shared;

import android.content.DialogInterface;
import android.content.Intent;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageSelectionActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;
import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.ImageCreatorService;

/**
 * Buttons of the "not prepared yet" dialog. 0 stays on the preview; 1 stops the frame generator
 * and the music and goes back to image selection.
 */
public final class DialogAction implements DialogInterface.OnClickListener {
    public final PCPE_Act_4 activity;
    public final int type;

    public DialogAction(PCPE_Act_4 activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                dialogInterface.dismiss();
                break;
            // Every type other than 0 falls here, so unknown types take the leaving path too.
            default:
                // busy is set before the service is stopped and the screens change.
                MyApplication.busy = true;
                activity.stopService(new Intent(activity.getApplicationContext(), ImageCreatorService.class));
                activity.pauseAudio();
                // The selection screen is started before finish(), so the editor closes only after
                // the next screen is launched.
                activity.startActivity(new Intent(activity, ImageSelectionActivity.class));
                activity.finish();
                break;
        }
    }
}
