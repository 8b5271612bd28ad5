/*
 * Fills accessibility data for one widget held in target, picked by kind: 0 for ViewPager, 1 for
 * MaterialButtonToggleGroup, 2 for CheckableImageButton, 3 for NavigationMenuItemView, and any
 * other value for com.google.android.material.datepicker.j_2. c adjusts an outgoing
 * AccessibilityEvent, d fills the AccessibilityNodeInfo reached through the k_2 wrapper's a field,
 * and g performs an action, so for kind 0 the scroll actions offered in d are the ones g carries
 * out. Each method applies the base behavior first.
 */
package app.ui.support;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import androidx.viewpager.widget.PagerAdapter;

import O.k_2;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ViewAccessibilityDelegate extends N.b_2 {
    /**
     * Kind 3 has no case in c, and only kind 0 has one in g, so the others get only the base
     * behavior there.
     */
    public final int kind;
    public final Object target;

    public ViewAccessibilityDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 0:
                super.c(view, accessibilityEvent);
                accessibilityEvent.setClassName(ViewPager.class.getName());
                ViewPager pv = (ViewPager) this.target;
                PagerAdapter mAdapter = pv.getAdapter();
                // Scrollable only with two or more pages; a null adapter or a single page gives
                // false.
                accessibilityEvent.setScrollable(mAdapter != null && mAdapter.getCount() > 1);
                // Counts are added only for event type 4096 (TYPE_VIEW_SCROLLED) with an adapter
                // present; from and to both equal the current page, so page 2 of 5 gives count 5,
                // from 2, to 2.
                if (accessibilityEvent.getEventType() != 4096 || mAdapter == null) {
                    return;
                }
                accessibilityEvent.setItemCount(mAdapter.getCount());
                accessibilityEvent.setFromIndex(pv.getCurrentItem());
                accessibilityEvent.setToIndex(pv.getCurrentItem());
                return;
            case 1:
            default:
                super.c(view, accessibilityEvent);
                return;
            case 2:
                super.c(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
        }
    }

    @Override
    public final void d(View view, k_2 nodeInfo) {
        Object obj = this.target;
        View.AccessibilityDelegate accessibilityDelegate = this.a;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
        switch (this.kind) {
            case 0:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                nodeInfo.i(ViewPager.class.getName());
                ViewPager pv = (ViewPager) obj;
                PagerAdapter mAdapter = pv.getAdapter();
                accessibilityNodeInfo.setScrollable(mAdapter != null && mAdapter.getCount() > 1);
                // 4096 is the scroll-forward action id and 8192 scroll-backward; each is passed to
                // nodeInfo.a only when the pager can move that way.
                if (pv.canScrollHorizontally(1)) {
                    nodeInfo.a(4096);
                }
                if (pv.canScrollHorizontally(-1)) {
                    nodeInfo.a(8192);
                    return;
                }
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                // Column index counts only the visible buttons before this one; -1 when not found.
                int columnIndex = -1;
                if (view instanceof MaterialButton) {
                    int visibleIndex = 0;
                    for (int index = 0; index < materialButtonToggleGroup.getChildCount(); index++) {
                        if (materialButtonToggleGroup.getChildAt(index) == view) {
                            columnIndex = visibleIndex;
                            break;
                        }
                        if ((materialButtonToggleGroup.getChildAt(index) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(index).getVisibility() != View.GONE) {
                            visibleIndex++;
                        }
                    }
                }
                // Row 0 with single spans makes each button one column of a one-row grid, selected
                // when checked, and view must be a MaterialButton for this cast; with children A
                // visible, B GONE and C, view C gets column 1.
                accessibilityNodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, columnIndex, 1, false, ((MaterialButton) view).isChecked()));
                return;
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                // Both values mirror the button's current state each time the node is built.
                accessibilityNodeInfo.setCheckable(checkableImageButton.isCheckable());
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setCheckable(((NavigationMenuItemView) obj).getItemData().isCheckable());
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                com.google.android.material.datepicker.j_2 pickerFragment = (com.google.android.material.datepicker.j_2) obj;
                // Visibility 0 is View.VISIBLE: while w shows, nodeInfo.j receives the
                // toggle-to-year string, otherwise the toggle-to-day string.
                if (pickerFragment.w.getVisibility() == 0) {
                    nodeInfo.j(pickerFragment.getString(R.string.picker_toggle_to_year_selection));
                    return;
                } else {
                    nodeInfo.j(pickerFragment.getString(R.string.picker_toggle_to_day_selection));
                    return;
                }
        }
    }

    @Override
    public boolean g(View view, int action, Bundle args) {
        switch (this.kind) {
            case 0:
                // The base handler goes first; the scroll actions are tried only when it returns
                // false.
                boolean result = super.g(view, action, args);
                if (!result) {
                    ViewPager pv = (ViewPager) this.target;
                    result = false;
                    // 4096 moves to the next page and 8192 to the previous one, each only if the
                    // pager can scroll that way; on page 2, 8192 sets page 1 and returns true,
                    // while on page 0 it returns false.
                    if (action != 4096) {
                        if (action == 8192 && pv.canScrollHorizontally(-1)) {
                            pv.setCurrentItem(pv.getCurrentItem() - 1);
                            return true;
                        }
                    } else if (pv.canScrollHorizontally(1)) {
                        pv.setCurrentItem(pv.getCurrentItem() + 1);
                        return true;
                    }
                }
                return result;
            default:
                return super.g(view, action, args);
        }
    }
}
