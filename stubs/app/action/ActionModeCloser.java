// Stand-in for appcompat's ActionMode as closed by ActionBarContextView (renamed by the shrinker).
package app.action;

import android.view.ActionMode;

public final class ActionModeCloser {
    public ActionMode mode;

    public void close() {
        if (mode != null) {
            mode.finish();
        }
    }
}
