// Stand-in for Google Mobile Ads' AdSize (not served by any registry).
package Q2;

import android.content.Context;

public final class g_2 {
    // anchored adaptive banner size
    public static g_2 a(Context context, int widthDp) {
        return new g_2();
    }
}
