// Stand-in for the UMP consent SDK's extras provider (not served by any registry).
package app.ump;

import java.util.Map;

public interface ExtrasProvider {
    Map getExtras();
}
