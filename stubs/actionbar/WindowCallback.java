// Stand-in for the Window.Callback view that appcompat's ToolbarActionBar uses (renamed by the shrinker).
package actionbar;

import android.view.View;

import menu.MenuModel;

public interface WindowCallback {
    void onPanelClosed(int featureId, MenuModel menu);

    boolean onPreparePanel(int featureId, View view, MenuModel menu);

    boolean onMenuOpened(int featureId, MenuModel menu);
}
