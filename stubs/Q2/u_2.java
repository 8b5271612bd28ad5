// Stand-in for Google Mobile Ads' FullScreenContentCallback and AdLoadCallback, merged by the shrinker (not served by any registry).
package Q2;

public class u_2 {
    // dismissed
    public void a() {
    }

    // load failed
    public void b(k_2 error) {
    }

    // failed to show
    public void c() {
    }

    // loaded
    public void d(Object ad) {
    }

    // shown
    public void e() {
    }
}
