// Stand-in for the UMP consent SDK's consent coordinator (not served by any registry).
package app.ump;

import android.os.Handler;

public final class ConsentCoordinator {
    public ConsentCoordinator(ConsentRequester requester, Handler handler, FormLoader loader) {
    }
}
