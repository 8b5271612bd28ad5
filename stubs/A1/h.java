// Stand-in for androidx LocalBroadcastManager.BroadcastRecord (shrinker-renamed).
package A1;

import android.content.Intent;

import java.util.ArrayList;

public final class h {
    public final Intent a;
    public final ArrayList b;

    public h(Intent intent, ArrayList receivers) {
        this.a = intent;
        this.b = receivers;
    }
}
