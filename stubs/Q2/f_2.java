// Stand-in for Google Mobile Ads' AdRequest (not served by any registry).
package Q2;

public final class f_2 {
    public f_2(e_2 builder) {
    }
}
