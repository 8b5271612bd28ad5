/*
 * Handles a click on a PCPE_AdnetworkE screen in one of two ways, chosen by mode. Mode 0 closes
 * the app completely, and any other value restarts it from ACt_SPlash.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velsavel.adsnetwork.PCPE_AdnetworkE;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;

public final class ExitOrRestartListener implements View.OnClickListener {
    public final PCPE_AdnetworkE activity;
    public final int mode;

    public ExitOrRestartListener(PCPE_AdnetworkE activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Activity activity = this.activity;
                activity.finish();
                // finishAffinity also closes the activities below this one in the task, and
                // System.exit(0) then ends the process.
                activity.finishAffinity();
                System.exit(0);
                return;
            default:
                PCPE_AdnetworkE host = this.activity;
                // Starts ACt_SPlash in a cleared task, then finishes this screen.
                Intent intent = new Intent(host.getApplicationContext(), (Class<?>) ACt_SPlash.class);
                // 32768 and 268435456 are Intent's CLEAR_TASK and NEW_TASK flags, and 67108864,
                // added next, is CLEAR_TOP.
                intent.setFlags(32768 | 268435456);
                intent.addFlags(67108864);
                host.startActivity(intent);
                host.finish();
                return;
        }
    }
}
