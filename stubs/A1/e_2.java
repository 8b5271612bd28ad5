// Stand-in for the UMP consent SDK's strategy holder (not served by any registry).
package A1;

public final class e_2 {
    public e_2(Object timer, int type, Object loader) {
    }
}
