// Stand-in for WorkManager's WorkConstraintsTracker (shrinker-renamed).
package J0;

import android.content.Context;

import java.util.List;

public final class c_2 {
    public c_2(Context context, Object taskExecutor, Object callback) {
    }

    // replace: nothing is tracked here
    public void b(List workSpecs) {
    }

    // areAllConstraintsMet
    public boolean a(String workSpecId) {
        // Always true; WorkManager checks each constraint.
        return true;
    }
}
