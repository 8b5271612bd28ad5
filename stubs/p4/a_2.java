// Stand-in for Guava's ListenableFuture as the shrinker renamed it.
package p4;

import java.util.concurrent.Executor;

public interface a_2 {
    // addListener
    void a(Runnable listener, Executor executor);
}
