// Stand-in for a Google Mobile Ads internal component (not served by any registry).
package J3;

public final class k_2 {
    public k_2(int type) {
    }
}
