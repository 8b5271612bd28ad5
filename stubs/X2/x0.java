// Stand-in for Google Mobile Ads' AdErrorParcel (not served by any registry).
package X2;

public final class x0 {
    // error code
    public int l;
}
