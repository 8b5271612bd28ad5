// Stand-in for Google Mobile Ads' LoadAdError (not served by any registry).
package Q2;

public final class k_2 {
    // the message
    public final Object c;

    public k_2(String message) {
        this.c = message;
    }
}
