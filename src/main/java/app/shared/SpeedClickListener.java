package app.shared;

import android.view.View;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

public final class SpeedClickListener implements View.OnClickListener {

    public final SpeedAdapter outer;
    public final float speed;

    public SpeedClickListener(SpeedAdapter outer, float speed) {
        this.outer = outer;
        this.speed = speed;
    }

    /**
     * The speed is stored on the activity and the app before notifyDataSetChanged() and refresh()
     * run, so both see the new value.
     */
    @Override
    public final void onClick(View view) {
        SpeedAdapter adapter = outer;

        PCPE_Act_4 activity = adapter.activity;
        activity.speed = speed;
        activity.app.scale = activity.speed;

        adapter.notifyDataSetChanged();
        adapter.activity.playbackController.refresh();
    }
}
