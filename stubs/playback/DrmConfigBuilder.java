// Stand-in for ExoPlayer's MediaItem.DrmConfiguration.Builder (shrunk, not served by any registry).
package playback;

import android.net.Uri;

import java.util.UUID;

public class DrmConfigBuilder {
    public Uri licenseUri;
    public UUID scheme;
}
