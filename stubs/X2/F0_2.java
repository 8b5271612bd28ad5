// Stand-in for Google Mobile Ads' internal AdRequest builder (not served by any registry).
package X2;

import java.util.ArrayList;

public final class F0_2 {
    // test devices
    public final ArrayList d = new ArrayList();
}
