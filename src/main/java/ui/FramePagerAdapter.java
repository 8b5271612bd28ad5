/*
 * Supplies ViewPager pages from frameIds. Each page is a fresh ImageView built on demand and
 * removed when the pager releases it, and the view itself serves as the page key.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per frame drawable.
 */
public final class FramePagerAdapter extends PagerAdapter {
    public int[] frameIds;
    public Context context;

    @Override
    public final int getCount() {
        // A null array counts as no pages, so the pager can be attached before frameIds is set.
        return this.frameIds == null ? 0 : this.frameIds.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(this.context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageResource(this.frameIds[position]);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
