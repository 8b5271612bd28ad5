// Stand-in for Google Sign-In's Api descriptor (not served by any registry).
package auth.api;

public final class SignInApi {
    public SignInApi(int type) {
    }
}
