// Stand-in for a Google Mobile Ads internal component (not served by any registry).
package L0;

public final class i {
    public i(int type) {
    }
}
