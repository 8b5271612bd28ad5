// Stand-in for the UMP consent SDK's OnConsentFormLoadFailureListener (not served by any registry).
package F3;

public interface i {
    void h(T_2 error);
}
