// Stand-in for Google Mobile Ads' AdRequest.Builder (not served by any registry).
package Q2;

public final class e_2 {
    public e_2(int type) {
    }
}
