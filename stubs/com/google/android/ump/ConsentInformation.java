// Stand-in for the UMP consent SDK's ConsentInformation (not served by any registry).
package com.google.android.ump;

import F3.ConsentStore;
import F3.b_2;
import F3.k_2;

public final class ConsentInformation {
    public final ConsentStore a;
    public final b_2 b;
    // holds the consent form, if any
    public final k_2 c;
    public final Object d = new Object();
    public boolean e;

    public ConsentInformation(b_2 b, k_2 c, ConsentStore a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
