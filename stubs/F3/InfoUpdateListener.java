// Stand-in for the UMP consent SDK's OnConsentInfoUpdateSuccessListener (not served by any registry).
package F3;

public interface InfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
