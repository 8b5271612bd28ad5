// Stand-in for Play services' continuation listener (not served by any registry).
package app.tasks;

import app.ump.CallbackExecutor;

public final class ContinuationListener {
    public ContinuationListener(CallbackExecutor executor, Object continuation, ResultTask result, int type) {
    }
}
