/*
 * Background thread that writes the range startSec to endSec of PCPE_Act_3's loaded sound into the
 * file at sourcePath. On success it closes the loading dialog and posts MediaStoreInserter to the
 * activity's handler. On failure it posts an error message instead, so the follow-up UI work runs
 * through the handler rather than on this thread.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

import app.audio.SoundFile;
import q3.i;
import app.ui.support.MultiTaskRunnable;

import java.io.File;

public final class AudioTrimThread extends Thread {
    public final PCPE_Act_3 activity;
    public final String sourcePath;
    public final int startSec;
    public final int endSec;
    /**
     * Passed through to MediaStoreInserter for its size check and stored duration. It is not
     * derived from startSec and endSec here.
     */
    public final int durationSec;

    public AudioTrimThread(PCPE_Act_3 activity, String sourcePath, int startSec, int endSec, int durationSec) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.startSec = startSec;
        this.endSec = endSec;
        this.durationSec = durationSec;
    }

    @Override
    public final void run() {
        PCPE_Act_3 activity = this.activity;
        String sourcePath = this.sourcePath;
        File file = new File(sourcePath);

        try {
            SoundFile audioEditor = activity.audioEditor;
            int startSec = this.startSec;
            // The third argument is a length, not an end: startSec 10 and endSec 25 write 15
            // seconds starting at second 10.
            audioEditor.writeFile(file, startSec, endSec - startSec);
            SoundFile.create(sourcePath, new i(17));
            activity.loadingDialog.dismiss();
            activity.handler.post(new MediaStoreInserter(this, sourcePath, file, durationSec));
        } catch (Exception e) {
            activity.loadingDialog.dismiss();

            CharSequence message;
            Exception exception = e;
            // A full disk gets its own message and passes null as the exception, so only other
            // write errors carry their exception to MultiTaskRunnable.
            if ("No space left on device".equals(e.getMessage())) {
                message = activity.getResources().getText(R.string.no_space_error);
                exception = null;
            } else {
                message = activity.getResources().getText(R.string.write_error);
            }

            activity.handler.post(new MultiTaskRunnable(this, message, exception));
        }
    }
}
