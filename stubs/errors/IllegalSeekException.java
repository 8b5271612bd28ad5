// Stand-in for ExoPlayer's IllegalSeekPositionException (shrunk, not served by any registry).
package errors;

public final class IllegalSeekException extends RuntimeException {
}
