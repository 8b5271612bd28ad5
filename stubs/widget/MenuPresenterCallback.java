// Stand-in for appcompat's MenuBuilder.Callback as the action-menu view uses it (renamed by the shrinker).
package widget;

import android.view.MenuItem;

import menu.MenuModel;

public interface MenuPresenterCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
