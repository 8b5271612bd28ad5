package app.ui.support;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import l.C0_2;

/**
 * Kind 0 refreshes a ViewPager on change or invalidation; other kinds refresh the popup only while
 * showing, and dismiss it when invalidated.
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
            case 0:
                ((ViewPager) this.target).e();
                return;
            default:
                C0_2 popup = (C0_2) this.target;
                if (popup.K.isShowing()) {
                    popup.e();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                ((ViewPager) this.target).e();
                return;
            default:
                ((C0_2) this.target).dismiss();
                return;
        }
    }
}
