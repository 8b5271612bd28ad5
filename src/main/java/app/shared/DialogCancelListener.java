/*
 * Dialog cancel listener. Mode 0 clears showResult on a PCPE_Act_3 target, and any other mode
 * calls b() on a g_2 target.
 */
package app.shared;

import android.content.DialogInterface;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

import a3.g_2;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final Object target;

    /**
     * target must fit mode because it is cast on cancel. A mismatch throws ClassCastException.
     */
    public DialogCancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                ((PCPE_Act_3) target).showResult = false;
                break;
            default:
                ((g_2) target).b();
                break;
        }
    }
}
