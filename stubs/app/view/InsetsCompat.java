// Stand-in for androidx core's WindowInsetsCompat (renamed by the shrinker).
package app.view;

import android.view.WindowInsets;

/**
 * Wraps a platform WindowInsets and forwards each read straight to it; replacing insets returns a
 * new wrapper and leaves this one unchanged.
 */
public final class InsetsCompat {
    public final Impl impl;

    public InsetsCompat(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public int getSystemWindowInsetLeft() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    public InsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new InsetsCompat(impl.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }
}
