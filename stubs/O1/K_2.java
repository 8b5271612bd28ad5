// Stand-in for a Google Mobile Ads internal component (not served by any registry).
package O1;

public final class K_2 {
    public long m;

    public K_2(int type, boolean flag) {
    }
}
