// Stand-in for appcompat's ToolbarActionBar as its menu callback reads it (renamed by the shrinker).
package actionbar;

public final class ToolbarMenuCallback {
    public DecorWrapper decorWrapper;
    public WindowCallback windowCallback;

    public static final class DecorWrapper {
        public ToolbarView toolbar;
    }

    public static final class ToolbarView {
        // isOverflowMenuShowing
        public boolean p() {
            // Always false; appcompat asks the menu view.
            return false;
        }
    }
}
