// Stand-in for a Google Mobile Ads internal component (audio settings) (not served by any registry).
package a3;

public final class a_2 {
    public boolean a;
    public float b;
}
