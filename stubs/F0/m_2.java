// Stand-in for WorkManager's WorkManagerImpl (shrinker-renamed).
package F0;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

public final class m_2 {
    private static m_2 instance;
    public final WorkDatabase f = new WorkDatabase_Impl();

    // getInstance
    public static synchronized m_2 X(Context context) {
        // The context is ignored; WorkManager's getInstance throws if uninitialised.
        if (instance == null) {
            instance = new m_2();
        }
        return instance;
    }
}
