// Stand-in for Play services' TaskExecutors (not served by any registry).
package app.tasks;

import app.ump.CallbackExecutor;

public final class TaskExecutors {
    public static final CallbackExecutor MAIN = new CallbackExecutor();
}
