/*
 * Lists the editor's speed choices in a RecyclerView, one CheckedTextView row each. Every row gets
 * a SpeedClickListener that stores the picked value and redraws the list.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row per entry in activity.speedOptions. The row equal to activity.speed is shown checked.
 */
public final class SpeedAdapter extends RecyclerView.Adapter {
    public final PCPE_Act_4 activity;

    public SpeedAdapter(PCPE_Act_4 activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // An empty speedOptions array gives zero rows.
        return this.activity.speedOptions.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpeedViewHolder speedHolder = (SpeedViewHolder) holder;
        float speed = this.activity.speedOptions[position];
        // Uses one decimal and the default locale, so 2.0f shows as "2.0 Second", with a comma
        // separator in some locales.
        speedHolder.label.setText(String.format("%.1f Second", speed));
        // Exact float equality works because speed is assigned from this same array
        // element by SpeedClickListener.
        speedHolder.label.setChecked(speed == activity.speed);
        speedHolder.label.setOnClickListener(new SpeedClickListener(this, speed));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the view itself.
        View view = this.activity.inflater.inflate(
                R.layout.item_speed, parent, false);
        SpeedViewHolder holder = new SpeedViewHolder(view);
        // The row layout must contain a CheckedTextView with id android.R.id.text1 for this cast
        // to succeed.
        holder.label = (CheckedTextView) view.findViewById(android.R.id.text1);
        return holder;
    }
}
