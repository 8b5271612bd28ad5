// Stand-in for appcompat's MenuBuilder.Callback (renamed by the shrinker).
package menu;

public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);
}
