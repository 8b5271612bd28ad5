/*
 * Implements every Animator callback as empty, so attaching it changes nothing about the
 * animation. The constructor throws away the type.
 */
package app.click;

import android.animation.Animator;

/**
 * Animator listener of the loading animations. They repeat until hidden, so no type does anything.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {
    public AnimationEndListener(int type) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
