// Stand-in for WorkManager's generated WorkDatabase_Impl (work-runtime is not on the class path).
package androidx.work.impl;

import app.listener.MultiHolder;

import prefs.PreferenceEntry;

public final class WorkDatabase_Impl extends WorkDatabase {
    @Override
    public PreferenceDao j() {
        final MultiHolder dao = new MultiHolder(this, 0);
        return new PreferenceDao() {
            @Override
            public Long r(String key) {
                return dao.getLongPreference(key);
            }

            @Override
            public void z(PreferenceEntry entry) {
                dao.insertInTransaction(entry);
            }
        };
    }

    @Override
    public WorkSpecDao n() {
        // Every id misses here, whereas WorkManager's DAO queries the work spec table.
        return id -> null;
    }
}
