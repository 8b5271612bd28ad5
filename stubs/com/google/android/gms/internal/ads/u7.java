// Stand-in for Google Mobile Ads' flag registry (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class u7 {
    public static final q7 sb = new q7(Boolean.FALSE);
    public static final q7 U9 = new q7(Boolean.FALSE);
    public static final q7 V9 = new q7(0);

    // Loads the flags; here every flag keeps its default.
    public static void a(Context context) {
    }
}
