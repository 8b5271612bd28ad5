// Stand-in for the UMP consent SDK's device checks (not served by any registry).
package app.ump;

import android.content.Context;

public final class DeviceIds {
    public static boolean isEmulator() {
        return false;
    }

    public static Object hashedId(Context context) {
        return "";
    }
}
