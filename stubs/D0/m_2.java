// Stand-in for a shrinker-merged plain holder of Google Mobile Ads and the UMP consent SDK (not served by any registry).
package D0;

public final class m_2 {
    public Object m;
}
