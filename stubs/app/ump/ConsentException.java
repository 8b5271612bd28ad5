// Stand-in for the UMP consent SDK's internal error (not served by any registry).
package app.ump;

public final class ConsentException extends RuntimeException {
    public ConsentException(String message, int code) {
        super(message);
    }
}
