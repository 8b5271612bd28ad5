// Stand-in for Google Mobile Ads' internal AdRequest builder (not served by any registry).
package adclient;

import java.util.ArrayList;

public final class AdRequestBuilder {
    public final ArrayList testDevices = new ArrayList();
}
