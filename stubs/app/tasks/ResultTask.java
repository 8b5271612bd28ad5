// Stand-in for Play services' Task (not served by any registry).
package app.tasks;

public final class ResultTask {
    // The listener queue; here the task serves as its own.
    public final ResultTask listeners = this;

    // This task never completes, so its listeners are never called.
    public void enqueue(ContinuationListener listener) {
    }

    public void flushIfComplete() {
    }
}
