// Stand-in for the UMP consent SDK's stored consent state (not served by any registry).
package F3;

import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences b;

    public ConsentStore(SharedPreferences b) {
        this.b = b;
    }
}
