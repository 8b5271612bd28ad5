// Stand-in for Google Mobile Ads' internal AdRequest (not served by any registry).
package X2;

public final class G0_2 {
    public G0_2(F0_2 builder) {
    }
}
