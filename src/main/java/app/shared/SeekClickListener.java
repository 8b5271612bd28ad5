/*
 * Click handler for PCPE_Act_3's seek controls, chosen by mode. Mode 0 jumps to the selection
 * start. Mode 1 rewinds and any other mode fast-forwards by five seconds while playing. When not
 * playing, those modes focus their button and call showKeyboard on it.
 */
package app.shared;

import android.view.View;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

public final class SeekClickListener implements View.OnClickListener {
    public final int mode;
    public final PCPE_Act_3 activity;

    public SeekClickListener(PCPE_Act_3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.seekToPixel(activity.startPixel);
                break;
            case 1:
                PCPE_Act_3 activity = this.activity;
                if (activity.playing) {
                    // Positions are in milliseconds, as MediaPlayer uses.
                    int newPosition = activity.player.getCurrentPosition() - 5000;
                    // Clamped to leftBound: at 3000 ms with leftBound 1000, 3000 - 5000 = -2000 is
                    // raised to 1000.
                    int seekPosition = newPosition < activity.leftBound
                            ? activity.leftBound
                            : newPosition;
                    activity.player.seekTo(seekPosition);
                } else {
                    activity.rewindButton.requestFocus();
                    activity.showKeyboard(activity.rewindButton);
                }
                break;
            default:
                PCPE_Act_3 activity2 = this.activity;
                if (activity2.playing) {
                    int newPosition = activity2.player.getCurrentPosition() + 5000;
                    // Clamped to rightBound: at 58000 ms with rightBound 60000, 63000 is lowered
                    // to 60000.
                    int seekPosition = newPosition > activity2.rightBound
                            ? activity2.rightBound
                            : newPosition;
                    activity2.player.seekTo(seekPosition);
                } else {
                    activity2.forwardButton.requestFocus();
                    activity2.showKeyboard(activity2.forwardButton);
                }
                break;
        }
    }
}
