// Stand-in for ExoPlayer's source.MediaLoadData (shrunk, not served by any registry).
package app.source;

public final class MediaLoadData {
}
