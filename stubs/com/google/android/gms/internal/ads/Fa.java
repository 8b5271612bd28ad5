// Stand-in for Google Mobile Ads' remote mediation listener (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Fa {
    // closed
    void c() throws RemoteException;

    // opened
    void s() throws RemoteException;
}
