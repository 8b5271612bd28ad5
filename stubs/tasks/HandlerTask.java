// Stand-in for DefaultAnalyticsCollector's release Runnable (shrunk, not served by any registry).
package tasks;

import analytics.PlayerSession;

public final class HandlerTask implements Runnable {
    public HandlerTask(int kind, PlayerSession session) {
    }

    @Override
    public void run() {
    }
}
