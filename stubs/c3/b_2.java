// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served by any registry).
package c3;

public class b_2 extends Q2.u_2 {
}
