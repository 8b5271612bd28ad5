/*
 * Closes the wait dialog of the screen chosen by the type fixed at construction. Each of the three
 * overridden callbacks routes into dismissDialog. That method picks a static dialog field by type
 * and dismisses it only if it exists and is showing.
 */
package listener;

import android.app.Dialog;

import X2.x0;
import X2.x_2;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_5;
import com.elbelix.wedding.video.Preview;
import com.velsavel.wedding.frames.PCPE_ACT_F_2;

/**
 * Ad listener of the screens' ads. It holds no screen, so it reaches each one through that
 * screen's static wait dialog: 0 PCPE_ACT_F_2 (banner), 2 Preview, 3 ACt_SPlash, 6 PCPE_Act_5.
 * Whether the ad loads or fails, the dialog closes.
 */
public final class ViewCallback extends x_2 {
    public final int type;

    public ViewCallback(int type) {
        this.type = type;
    }

    @Override
    public final void e() {
        dismissDialog();
    }

    @Override
    public final void r(x0 error) {
        dismissDialog();
    }

    @Override
    public final void y(int code) {
        dismissDialog();
    }

    public final void dismissDialog() {
        Dialog dialog;
        switch (type) {
            case 0:
                dialog = PCPE_ACT_F_2.pd;
                break;
            case 2:
                dialog = Preview.progressDialog;
                break;
            case 3:
                dialog = ACt_SPlash.progressDialog;
                break;
            // Every type other than 0, 2 and 3 lands here, so type 6 and any unlisted value reach
            // PCPE_Act_5's dialog.
            default:
                dialog = PCPE_Act_5.progressDialog;
                break;
        }
        // The null check covers a screen whose dialog was never made, and isShowing makes a second
        // callback for the same ad do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
