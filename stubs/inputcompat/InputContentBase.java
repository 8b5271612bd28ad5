// Stand-in for androidx core's InputContentInfoCompat base implementation (renamed by the shrinker).
package inputcompat;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentBase {
    public InputContentBase(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
