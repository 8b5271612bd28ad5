// Stand-in for ExoPlayer's text.Cue (shrunk, not served by any registry).
package app.subtitle;

public final class Cue {
    public static final Cue EMPTY = new Cue();
}
