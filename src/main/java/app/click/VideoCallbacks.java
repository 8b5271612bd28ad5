/*
 * Keeps nothing: the constructor throws away the type, and the class has no other members.
 */
package app.click;

/**
 * Lifecycle callbacks for the video of a native ad: 0 in Photos, 1 in Preview. The ads' videos
 * play by themselves, so no event needs an answer.
 */
public final class VideoCallbacks {
    public VideoCallbacks(int type) {
    }
}
