// Stand-in for the Spatializer listener of ExoPlayer's SpatializerWrapperV32 (shrunk, not served by any registry).
package spatial;

import android.media.Spatializer;

public abstract class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
}
