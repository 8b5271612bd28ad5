// Stand-in for androidx core's OnApplyWindowInsetsListener (merged and renamed by the shrinker).
package app.view;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
