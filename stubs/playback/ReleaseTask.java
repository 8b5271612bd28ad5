// Stand-in for ExoPlayer's "is released" condition of ExoPlayerImplInternal (shrunk, not served by any registry).
package playback;

public class ReleaseTask {
    public final PlaybackHandler handler;

    public ReleaseTask(int kind, PlaybackHandler handler) {
        this.handler = handler;
    }

    public boolean get() {
        return handler.released;
    }
}
