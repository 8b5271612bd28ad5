/*
 * Fills a grid with app icons. The item count comes from the list passed in, while each cell reads
 * its image URL from ExitApps.icons at the same position. Each cell gets a square image, a
 * progress bar driven by the fetch callbacks, and a click listener that reads the cell's position
 * back from the view tag.
 */
package app.gallery;

import app.listener.ItemUpdateCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.bounds.ExitApps;
import w4.c_2;
import w4.d_2;
import C4.a_2;

import com.velsavel.adsnetwork.PCPE_AdnetworkE;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;

import java.util.ArrayList;

public final class AppGridAdapter extends BaseAdapter {
    /**
     * This activity inflates the cells and is the Context the click listener uses later. Its
     * imageLoaderOptions go with every image fetch.
     */
    public final PCPE_AdnetworkE context;
    /**
     * Only the size of this list is read here. It must stay the same length as ExitApps.icons and
     * ExitApps.links, or any position past their end fails inside getView.
     */
    public final ArrayList items;

    public AppGridAdapter(PCPE_AdnetworkE activity, ArrayList arrayList) {
        this.context = activity;
        this.items = arrayList;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PCPE_AdnetworkE activity = this.context;
        try {
            // A new cell is inflated on every call, and the recycled view passed in is not reused.
            view = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.grid_single, (ViewGroup) null);
            ImageView imageView = (ImageView) view.findViewById(R.id.grid_image);
            // Each side is a fixed fraction of the screen width. For example, 1080 / 3.3 = 327.27,
            // which truncates to 327 pixels for both width and height.
            imageView.getLayoutParams().width = (int) (AppConstants.screenWidth / 3.3d);
            imageView.getLayoutParams().height = (int) (AppConstants.screenWidth / 3.3d);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading_bar);
            d_2 fetcher = d_2.t();
            String str = (String) ExitApps.icons.get(i);
            c_2 options = activity.imageLoaderOptions;
            fetcher.j(str, new a_2(imageView), options, new ProgressBarCallback(progressBar), new ItemUpdateCallback(7, progressBar));
            // The tag holds the position so that MultiClickListener mode 0 can look up the
            // matching entry in ExitApps.links.
            view.setTag(Integer.valueOf(i));
            view.setOnClickListener(new MultiClickListener(0, this));
            return view;
        } catch (Exception unused) {
            return view;
        }
    }
}
