// Stand-in for the UMP consent SDK's background executor (not served by any registry).
package F3;

import java.util.concurrent.Executor;

public final class A_2 implements Executor {
    // Runs the task on the caller's thread; the task itself posts its answer.
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
