// Stand-in for Google Mobile Ads' ad-overlay activity delegate (not served by any registry).
package Z2;

import android.app.Activity;

public class b_2 {
    public boolean s;
    public Activity n;
}
