// Stand-in for androidx core's ViewCompat static state (shrinker-renamed).
package N;

import java.util.WeakHashMap;

public final class V_2 {
    public static WeakHashMap a;
}
