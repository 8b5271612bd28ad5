// Stand-in for Room's EntityInsertionAdapter as WorkManager's DAOs use it (merged and renamed by the shrinker).
package app.workdb;

import androidx.work.impl.WorkDatabase_Impl;

public final class RecordInserter {
    public RecordInserter(WorkDatabase_Impl database, int kind) {
    }

    // Nothing schedules work in this app, so no record is ever written.
    public void insert(WorkRecord record) {
    }
}
