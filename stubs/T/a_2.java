// Stand-in for androidx core's AutoScrollHelper.ClampedScroller (shrinker-renamed members).
package T;

public final class a_2 {
    // start, stop and last delta times
    public long e;
    public long g = -1L;
    public long f;
    public float h;
    // ramp-down ms, delta factor
    public int i;
    public int d;

    // The scroll value, ramped in over the first half second.
    public float a(long now) {
        // Never ramps down, unlike androidx after requestStop.
        return Math.min(1f, Math.max(0f, (now - e) / 500f));
    }
}
