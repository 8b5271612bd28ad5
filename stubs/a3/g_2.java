// Stand-in for a Google Mobile Ads dialog target (not served by any registry).
package a3;

public class g_2 {
    public void b() {
    }
}
