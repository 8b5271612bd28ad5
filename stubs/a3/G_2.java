// Stand-in for Google Mobile Ads' util component (not served by any registry).
package a3;

import android.content.Context;
import android.net.Uri;

public final class G_2 {
    // Opens an ad's help page; no ad is ever shown here.
    public static void r(Context context, Uri uri) {
    }
}
