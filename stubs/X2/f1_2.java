// Stand-in for Google Mobile Ads' VideoOptionsParcel (not served by any registry).
package X2;

public final class f1_2 {
    public f1_2(Q2.t_2 options) {
    }
}
