// Stand-in for Google Mobile Ads' VideoOptions.Builder (not served by any registry).
package Q2;

public final class s_2 {
    // startMuted
    public boolean a;
}
