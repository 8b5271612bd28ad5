// Stand-in for a Google Mobile Ads internal component (not served by any registry).
package Z2;

public final class m_2 {
    public Object o;
    public Object m;
    public Object p;
    public Object n;
    public boolean l;
}
