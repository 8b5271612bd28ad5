/*
 * Exposes a shared SignInApi built with the value 1; the static block creates profile and email
 * Scope objects without keeping them.
 */
package auth.config;

import auth.api.SignInApi;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final SignInApi SIGN_IN_OPTIONS = new SignInApi(1);

    static {
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
