// Stand-in for Google Mobile Ads' failing loader (not served by any registry).
package X2;

public final class T0_2 {
    public V0_2 l;
}
