// Stand-in for the UMP consent SDK's form holder (not served by any registry).
package F3;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {
    // the loaded form; no form is ever available here
    public final AtomicReference b = new AtomicReference();
    public O_2 a;
}
