// Stand-in for Google Mobile Ads' VideoOptions (not served by any registry).
package Q2;

public final class t_2 {
    public t_2(s_2 builder) {
    }
}
