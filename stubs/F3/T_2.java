// Stand-in for the UMP consent SDK's FormError (not served by any registry).
package F3;

public final class T_2 {
    public final String message;
    public final int code;

    public T_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    // as a FormError
    public T_2 a() {
        return this;
    }
}
