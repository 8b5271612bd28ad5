/*
 * A no-op Lottie composition listener. Neither the activity nor the type is stored, and the loaded
 * composition is ignored.
 */
package app.click;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/**
 * Composition listener of the loading animations (0: GridThemeActivity, 2: Preview, 3: PCPE_Act_4).
 * The loaders dismiss their dialogs elsewhere, so no type does anything here.
 */
public final class AnimationClickListener implements LottieOnCompositionLoadedListener {
    public AnimationClickListener(Object activity, int type) {
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
    }
}
