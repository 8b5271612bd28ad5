// Stand-in for WorkManager's WorkDatabase (work-runtime is not on the class path; shrinker-renamed members).
package androidx.work.impl;

import app.room.RoomDb;

import prefs.PreferenceEntry;

public abstract class WorkDatabase extends RoomDb {
    public void c() {
        beginTransaction();
    }

    public void h() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }

    // preferenceDao
    public abstract PreferenceDao j();

    // workSpecDao
    public abstract WorkSpecDao n();

    public interface PreferenceDao {
        Long r(String key);

        void z(PreferenceEntry entry);
    }

    public interface WorkSpecDao {
        N0.i h(String id);
    }
}
