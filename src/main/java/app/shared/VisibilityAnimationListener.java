/*
 * Toggles the editor's previewContainer around an animation run by a PlaybackController. The
 * container is shown as the animation starts and, for visibility 0, hidden as it ends.
 * owner.activity is cast to PCPE_Act_4, so the owner must belong to that activity or a
 * ClassCastException follows.
 */
package app.shared;

import android.view.animation.Animation;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import player.PlaybackController;

/**
 * owner is the editor's PlaybackController. previewContainer becomes
 * visible at the start for any value.
 */
public final class VisibilityAnimationListener implements Animation.AnimationListener {
    // 0 also hides the preview when the animation ends
    public final int visibility;
    public final PlaybackController owner;

    public VisibilityAnimationListener(PlaybackController owner, int visibility) {
        this.visibility = visibility;
        this.owner = owner;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.visibility) {
            case 0:
                ((PCPE_Act_4)this.owner.activity).previewContainer.setVisibility(4);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (this.visibility) {
            case 0:
                ((PCPE_Act_4)this.owner.activity).previewContainer.setVisibility(0);
                return;
            default:
                ((PCPE_Act_4)this.owner.activity).previewContainer.setVisibility(0);
                return;
        }
    }
}
