// Stand-in for ExoPlayer's drm.DefaultDrmSession (shrunk, not served by any registry).
package app.drm;

public final class ManagedDrmSession {
    public void onSessionError(int errorCode, Exception error) {
    }
}
