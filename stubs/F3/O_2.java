// Stand-in for the UMP consent SDK's provider (not served by any registry).
package F3;

public final class O_2 {
    public final Object value;

    public O_2(Object value) {
        this.value = value;
    }

    public static O_2 b(Object value) {
        return new O_2(value);
    }

    public Object get() {
        return value;
    }
}
