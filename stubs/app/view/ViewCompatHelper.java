// Stand-in for androidx core's ViewCompat insets calls (renamed by the shrinker).
package app.view;

import android.view.View;

public final class ViewCompatHelper {
    /**
     * Always returns a new wrapper, whereas ViewCompat returns the passed insets when they are
     * unchanged.
     */
    public static InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        return new InsetsCompat(view.onApplyWindowInsets(insets.impl.insets));
    }

    public static InsetsCompat dispatchApplyWindowInsets(View view, InsetsCompat insets) {
        return new InsetsCompat(view.dispatchApplyWindowInsets(insets.impl.insets));
    }
}
