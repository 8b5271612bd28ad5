// Stand-in for Google Mobile Ads' remote ad listener (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Ec {
    void y(int code) throws RemoteException;
}
