// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served by any registry).
package com.google.android.gms.ads.initialization;

import adapters.AdapterStatusSource;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(AdapterStatusSource status);
}
