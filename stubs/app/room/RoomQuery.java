// Stand-in for Room's RoomSQLiteQuery (renamed by the shrinker).
package app.room;

public final class RoomQuery {
    public final String sql;
    public final String[] args;

    private RoomQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /**
     * Builds a new query each call, whereas Room reuses pooled queries that release returns.
     */
    public static RoomQuery acquire(String sql, int argCount) {
        return new RoomQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    public void release() {
    }
}
