// Stand-in for the UMP consent SDK's FormError (not served by any registry).
package F3;

public final class T_2 {
    public T_2(String message, int code) {
    }

    // as a FormError
    public T_2 a() {
        return this;
    }
}
