/*
 * Provides a singleton SignInOptions whose equality and hash use no instance state.
 */
package auth.config;

import java.util.Arrays;

import t3.v_2;

public final class SignInOptions implements r3.b_2 {
    public static final SignInOptions INSTANCE = new SignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) obj;
        signInOptions.getClass();
        // Equal to itself and unequal to other types; for another SignInOptions, the result is
        // whatever the chained v_2.g calls on null arguments return.
        return v_2.g(null, null) && v_2.g(null, null) && v_2.g(null, null) && v_2.g(null, null) && v_2.g(null, null);
    }

    @Override
    public final int hashCode() {
        // The array contents are fixed, so every instance has the same hash.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
