// Stand-in for Google Mobile Ads' MediationInterstitialListener (not served by any registry).
package d3;

public interface j_2 {
}
