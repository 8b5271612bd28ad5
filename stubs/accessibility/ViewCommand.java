// Stand-in for androidx core's AccessibilityViewCommand (renamed by the shrinker).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
