// Stand-in for androidx core's AccessibilityDelegateCompat (shrinker-renamed members).
package N;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class b_2 {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public void c(View view, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(view, event);
    }

    public void d(View view, O.k_2 info) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
    }

    /**
     * Only the platform delegate here; androidx first runs registered custom action commands.
     */
    public boolean g(View view, int action, Bundle args) {
        return a.performAccessibilityAction(view, action, args);
    }
}
