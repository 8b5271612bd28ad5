// Stand-in for a Google Mobile Ads overlay piece (not served by any registry).
package Z2;

public class d_2 {
    public void p() {
    }
}
