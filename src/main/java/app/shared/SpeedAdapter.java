package app.shared;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

import p0.c0_2;

/**
 * One row per entry in activity.speedOptions. The row equal to selectedSpeed is shown checked.
 */
public final class SpeedAdapter extends p0.E_2 {
    public final PCPE_Act_4 activity;

    public SpeedAdapter(PCPE_Act_4 activity) {
        this.activity = activity;
    }

    @Override
    public final int a() {
        return this.activity.speedOptions.length;
    }

    @Override
    public final void e(c0_2 holder, int position) {
        SpeedViewHolder speedHolder = (SpeedViewHolder) holder;
        float speed = this.activity.speedOptions[position];
        // String.format uses the default locale, so 2.0 may print as "2,0 Second".
        speedHolder.label.setText(String.format("%.1f Second", speed));
        // Exact float equality works because selectedSpeed is assigned from this same array
        // element by SpeedClickListener.
        speedHolder.label.setChecked(speed == activity.selectedSpeed);
        speedHolder.label.setOnClickListener(new SpeedClickListener(this, speed));
    }

    @Override
    public final c0_2 f(ViewGroup parent, int viewType) {
        View view = this.activity.inflater.inflate(
                2131558559, parent, false);
        SpeedViewHolder holder = new SpeedViewHolder(view);
        // text1 in the inflated layout must be a CheckedTextView, or this cast throws.
        holder.label = (CheckedTextView) view.findViewById(android.R.id.text1);
        return holder;
    }
}
