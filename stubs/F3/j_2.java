// Stand-in for the UMP consent SDK's form loading (not served by any registry).
package F3;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    // the failure listener, until someone reports to it
    public final AtomicReference i = new AtomicReference();

    public void a(Object loaded, F3.i failed) {
        this.i.set(failed);
    }
}
