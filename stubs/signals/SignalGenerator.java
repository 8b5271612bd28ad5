// Stand-in for Google Mobile Ads' signal generator (not served by any registry).
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public Object eventLogger;
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean loaded = new AtomicBoolean();

    public void initializeWebView() {
    }
}
