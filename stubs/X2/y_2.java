// Stand-in for Google Mobile Ads' IAdListener (not served by any registry).
package X2;

import android.os.RemoteException;

public interface y_2 {
    void y(int code) throws RemoteException;
}
