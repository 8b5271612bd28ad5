/*
 * Moves ABCC's frame pager by one page, or hands the current page index to the frame editor,
 * depending on the type given at construction.
 */
package ui;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velsavel.wedding.frames.ABCC;
import com.velsavel.wedding.frames.PCPE_ACT_F_1;

/**
 * Frame list buttons: 0 next, 1 previous, 2 opens the shown frame in PCPE_ACT_F_1.
 */
public final class NavClickListener implements View.OnClickListener {
    public final ABCC activity;
    public final int type;

    public NavClickListener(ABCC activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ViewPager pager = activity.framePager;
        switch (type) {
            case 0:
                // ViewPager clamps the index, so next on the last page or previous on the first
                // stays where it is.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            case 1:
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                break;
            default:
                // PCPE_ACT_F_1's back press opens the list again, so this one is finished.
                activity.startActivity(new Intent(activity, PCPE_ACT_F_1.class).putExtra("frameNumber", pager.getCurrentItem()));
                activity.finish();
                break;
        }
    }
}
