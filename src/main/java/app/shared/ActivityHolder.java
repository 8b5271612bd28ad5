package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

/**
 * Holds a PCPE_Act_4 reference and nothing else.
 */
public final class ActivityHolder {
    public final PCPE_Act_4 activity;

    public ActivityHolder(PCPE_Act_4 activity) {
        this.activity = activity;
    }
}
