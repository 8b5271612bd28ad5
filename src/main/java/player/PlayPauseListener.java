/*
 * An implementer reacts to each playback state change separately.
 */
package player;

/**
 * Told by MyVideoView when its video starts or pauses.
 */
public interface PlayPauseListener {
    void onVideoPlay();

    void onVideoPause();
}
