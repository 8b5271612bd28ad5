// Stand-in for WorkManager's SettableFuture (renamed by the shrinker); nothing waits on it in this app.
package app.future;

public final class SettableResult {
    /**
     * The value is discarded, whereas WorkManager's SettableFuture completes with it and runs its
     * listeners.
     */
    public void set(Object result) {
    }

    public void setException(Throwable t) {
    }
}
