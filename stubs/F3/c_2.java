// Stand-in for the UMP consent SDK's form-loader component (not served by any registry).
package F3;

public final class c_2 {
    public final b_2 a;

    public c_2(b_2 a) {
        this.a = a;
    }
}
