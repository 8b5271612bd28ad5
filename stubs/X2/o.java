// Stand-in for Google Mobile Ads' UMP form-loader pieces, merged by the shrinker (not served by any registry).
package X2;

public final class o {
    public o(Object a, Object b, Object c, Object d, Object e, Object f, int type) {
    }
}
