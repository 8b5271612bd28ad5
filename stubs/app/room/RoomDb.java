// Stand-in for Room's RoomDatabase (renamed by the shrinker): plain SQLite under it.
package app.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class RoomDb {
    public SQLiteDatabase database;

    public void assertNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Runs on any thread, whereas Room's query first asserts it is off the main thread.
     */
    public Cursor query(RoomQuery query) {
        return database.rawQuery(query.sql, query.args);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
