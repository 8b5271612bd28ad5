// Stand-in for ExoPlayer's MediaItem.LocalConfiguration (shrunk, not served by any registry).
package playback;

import android.net.Uri;

import java.util.List;

import com.google.common.collect.ImmutableList;

public class LocalConfiguration {
    public final Uri uri;

    public LocalConfiguration(Uri uri, String mimeType, DrmConfig drmConfig, Object adsConfig, List streamKeys,
            String customCacheKey, ImmutableList subtitles, Object tag) {
        this.uri = uri;
    }
}
