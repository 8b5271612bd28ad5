// Stand-in for Google Mobile Ads' ad overlay (not served by any registry).
package overlay;

import com.google.android.gms.internal.ads.Ce;

public class OverlayController {
    public Ce adWebView;
}
