// Stand-in for ExoPlayer's extractor.Extractor (shrunk, not served by any registry).
package app.extractor;

public interface Extractor {
}
