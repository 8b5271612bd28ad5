/*
 * Runnable posted for PCPE_Act_3, with the job chosen by mode. Mode 0 refreshes the display, and 1
 * and 2 re-enable the rewind or forward button at full opacity. Any other mode syncs the start and
 * end fields with the selection and schedules positionUpdater 100 ms later.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

public final class UiUpdateTask implements Runnable {

    public final int mode;
    public final PCPE_Act_3 activity;

    public UiUpdateTask(PCPE_Act_3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.refreshDisplay();
                break;
            case 1:
                activity.rewindEnabled = true;
                activity.rewindButton.setAlpha(255);

                break;
            case 2:
                activity.forwardEnabled = true;
                activity.forwardButton.setAlpha(255);
                break;
            default:
                // A field that has focus is skipped so the user's typing is not overwritten.
                // lastStartPixel and lastEndPixel stop an unchanged value from being rewritten
                // every 100 ms.
                if (activity.startPixel != activity.lastStartPixel && !activity.startField.hasFocus()) {
                    activity.startField.setText(activity.formatTime(activity.startPixel));
                    activity.lastStartPixel = activity.startPixel;
                }
                if (activity.endPixel != activity.lastEndPixel && !activity.endField.hasFocus()) {
                    activity.endField.setText(activity.formatTime(activity.endPixel));
                    activity.lastEndPixel = activity.endPixel;
                }
                // Keeps the cycle going by scheduling positionUpdater 100 ms later.
                activity.handler.postDelayed(activity.positionUpdater, 100L);
                break;
        }
    }
}
