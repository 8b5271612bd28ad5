// Stand-in for androidx core's AccessibilityNodeInfoCompat (shrinker-renamed members).
package O;

import android.view.accessibility.AccessibilityNodeInfo;

public final class k_2 {
    public AccessibilityNodeInfo a;

    public void i(CharSequence className) {
        a.setClassName(className);
    }

    public void a(int action) {
        a.addAction(action);
    }

    public void j(CharSequence hint) {
        // API 26 and up only; androidx uses extras on older versions.
        a.setHintText(hint);
    }
}
