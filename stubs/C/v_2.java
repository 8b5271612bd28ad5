// Stand-in for a Google Mobile Ads internal delegate (not served by any registry).
package C;

public class v_2 {
    public void a0() {
    }
}
