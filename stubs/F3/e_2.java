// Stand-in for the UMP consent SDK's form-loading timer (not served by any registry).
package F3;

public final class e_2 {
    public e_2(Object listener, int type) {
    }
}
