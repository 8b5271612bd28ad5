// Stand-in for the UMP consent SDK's UserMessagingPlatform, for its OnConsentFormLoadFailureListener (not served by any registry).
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
