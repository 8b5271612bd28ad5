// Stand-in for ExoPlayer's AudioFocusManager (shrunk, not served by any registry); the real player keeps its own focus.
package playback;

public class AudioFocusManager {
    public Object playerControl;

    public void abandonFocus() {
    }
}
