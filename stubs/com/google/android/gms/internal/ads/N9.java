// Stand-in for Google Mobile Ads' remote load-complete listener (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface N9 {
    void I1(List ads) throws RemoteException;
}
