// Stand-in for the UMP consent SDK's FormError (not served by any registry).
package com.google.android.ump;

public final class FormError {
    public FormError(String message, int code) {
    }

    // as a FormError
    public FormError a() {
        return this;
    }
}
