// Stand-in for androidx core's ListViewAutoScrollHelper (shrinker-renamed members).
package T;

import android.view.View;
import android.widget.ListView;

public final class g_2 {
    // animating, needs reset, needs cancel
    public boolean z;
    public boolean x;
    public boolean y;
    public a_2 l = new a_2();
    public View n;
    public ListView B;

    // shouldAnimate
    public boolean h() {
        return B != null && B.getCount() > 0;
    }
}
