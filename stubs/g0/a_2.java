// Stand-in for androidx MultiDex (shrinker-renamed); the platform loads every dex itself on API 21+.
package g0;

import android.content.Context;

public final class a_2 {
    public static void d(Context context) {
    }
}
