// Stand-in for the UMP consent SDK's API checks (not served by any registry).
package app.support;

import android.view.DisplayCutout;

public final class CompatChecks {
    public static void verify(DisplayCutout cutout) {
    }
}
