// Stand-in for a shrinker-outlined start-activity helper of the libraries.
package app.launch;

import android.content.Intent;
import android.view.View;

public final class ActivityLauncher {
    // Starts the intent from the view's context; ActivityNotFoundException reaches the caller.
    public static void start(View view, Intent intent) {
        view.getContext().startActivity(intent);
    }
}
