// Stand-in for Google Mobile Ads' debug-logging refresh (not served by any registry).
package E5;

import android.content.Context;

public final class b_2 {
    public static void P(Context context) {
    }
}
