/*
 * Bridges a data set's change callbacks to a ListPopupWindow held in target. Every kind value
 * reaches the lone default branch, so target must be a ListPopupWindow or each callback throws
 * ClassCastException.
 */
package app.ui.support;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Refreshes the popup only while showing, and dismisses it when invalidated.
 */
public final class DataSetObserverAdapter extends DataSetObserver {
    public final int kind;
    public final Object target;

    public DataSetObserverAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            default:
                ListPopupWindow popup = (ListPopupWindow) this.target;
                // A hidden popup is left hidden; calling show() again on an open one updates it
                // for the new data.
                if (popup.isShowing()) {
                    popup.show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.kind) {
            default:
                ((ListPopupWindow) this.target).dismiss();
                return;
        }
    }
}
