/*
 * A full-width view whose height is a fixed 24 dp, set once window insets are applied.
 */
package com.quarotia.libffmpeg;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

public class BaseStatusBar extends View {
    public BaseStatusBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setSystemUiVisibility(1024);
    }

    public int statusBarHeight;

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // 24 dp in pixels at system density: at 2.75 it is 66 px. The insets' own values are
        // ignored.
        statusBarHeight = Math.round(24.0f * Resources.getSystem().getDisplayMetrics().density);
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height stays 0 until insets arrive.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }
}
