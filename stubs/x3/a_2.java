// Stand-in for a Google Mobile Ads internal component (billing state) (not served by any registry).
package x3;

public final class a_2 {
    public static final a_2 a = new a_2();
}
