// Stand-in for androidx LocalBroadcastManager (shrinker-renamed; the app inlines register/unregister/send on its fields).
package f0;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import A1.h;

import java.util.ArrayList;
import java.util.HashMap;

public final class b_2 {
    private static b_2 instance;
    public final Context a;
    // receiver -> its records; also the lock
    public final HashMap b = new HashMap();
    // action -> records registered for it
    public final HashMap c = new HashMap();
    // queued broadcasts
    public final ArrayList d = new ArrayList();
    public final Handler e;

    private b_2(Context context) {
        this.a = context;
        this.e = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    deliver();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static b_2 a(Context context) {
        synchronized (b_2.class) {
            if (instance == null) {
                instance = new b_2(context.getApplicationContext());
            }
            return instance;
        }
    }

    // Hands each queued intent to its receivers that were not unregistered meanwhile.
    private void deliver() {
        while (true) {
            Object[] queued;
            synchronized (b) {
                if (d.isEmpty()) {
                    return;
                }
                queued = d.toArray();
                d.clear();
            }
            for (Object q : queued) {
                h broadcast = (h) q;
                for (Object r : broadcast.b) {
                    a_2 record = (a_2) r;
                    if (!record.d) {
                        record.b.onReceive(a, broadcast.a);
                    }
                }
            }
        }
    }
}
