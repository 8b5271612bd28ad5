// Stand-in for androidx core's AccessibilityNodeInfoCompat (shrinker-renamed members).
package O;

import android.view.accessibility.AccessibilityNodeInfo;

public final class k_2 {
    public final AccessibilityNodeInfo a;

    public k_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public void i(CharSequence className) {
        a.setClassName(className);
    }

    public void a(int action) {
        a.addAction(action);
    }

    public void j(CharSequence hint) {
        a.setHintText(hint);
    }
}
