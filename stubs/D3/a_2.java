// Stand-in for Google Mobile Ads' binder proxy base (not served by any registry).
package D3;

import android.os.Parcel;

public class a_2 {
    public Parcel R() {
        return Parcel.obtain();
    }

    // transact one-way; nothing listens, so the parcel is only recycled
    public void o1(Parcel parcel, int code) {
        parcel.recycle();
    }
}
