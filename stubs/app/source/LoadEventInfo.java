// Stand-in for ExoPlayer's source.LoadEventInfo (shrunk, not served by any registry).
package app.source;

public final class LoadEventInfo {
}
