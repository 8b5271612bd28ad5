// Stand-in for the UMP consent SDK's form loading (not served by any registry).
package F3;

import com.google.android.ump.UserMessagingPlatform;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    // the failure listener, until someone reports to it
    public final AtomicReference i = new AtomicReference();

    public void a(Object loaded, UserMessagingPlatform.OnConsentFormLoadFailureListener failed) {
        this.i.set(failed);
    }
}
