// Stand-in for androidx core's InputContentInfoCompat API 25 implementation (renamed by the shrinker).
package input;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentApi25 {
    public InputContentApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
