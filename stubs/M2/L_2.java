// Stand-in for a Google Mobile Ads internal task target (not served by any registry).
package M2;

public class L_2 {
    public void d() {
    }
}
