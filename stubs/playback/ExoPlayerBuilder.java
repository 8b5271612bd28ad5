// Stand-in for ExoPlayer.Builder (shrunk, not served by any registry).
package playback;

import android.content.Context;

public class ExoPlayerBuilder {
    public final Context context;
    public boolean built;

    public ExoPlayerBuilder(Context context) {
        this.context = context;
    }
}
