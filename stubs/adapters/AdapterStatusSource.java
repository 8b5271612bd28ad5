// Stand-in for Google Mobile Ads' InitializationStatus (not served by any registry).
package adapters;

import java.util.Map;

public interface AdapterStatusSource {
    Map getAdapterStatusMap();
}
