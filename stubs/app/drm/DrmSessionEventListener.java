// Stand-in for ExoPlayer's drm.DrmSessionEventListener (shrunk, not served by any registry).
package app.drm;

import app.source.MediaPeriodId;

/**
 * All methods are abstract here; ExoPlayer's are default no-ops.
 */
public interface DrmSessionEventListener {
    void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmSessionError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error);

    void onDrmStateChanged(int windowIndex, MediaPeriodId mediaPeriodId, int state);
}
