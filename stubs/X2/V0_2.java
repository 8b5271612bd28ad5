// Stand-in for Google Mobile Ads' failing loader (not served by any registry).
package X2;

public final class V0_2 {
    public y_2 l;
}
