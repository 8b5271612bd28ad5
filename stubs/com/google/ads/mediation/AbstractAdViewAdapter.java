// Stand-in for Google Mobile Ads' mediation AbstractAdViewAdapter (not served by any registry).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
