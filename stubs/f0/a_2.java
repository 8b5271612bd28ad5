// Stand-in for androidx LocalBroadcastManager.ReceiverRecord (shrinker-renamed).
package f0;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class a_2 {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    // already picked in the current send
    public boolean c;
    // unregistered
    public boolean d;

    public a_2(IntentFilter filter, BroadcastReceiver receiver) {
        this.a = filter;
        this.b = receiver;
    }
}
