/*
 * Reacts only to progress changes, scaling activity.imageView's view scale on both axes; the
 * tracking callbacks do nothing.
 */
package croptools;

import android.widget.SeekBar;

import com.elbelix.wedding.video.crop.ActCropPhoto;

/**
 * Zoom bar of the fit mode: progress 10 is the photo's own size, 0 to 25 gives 0.1x to 2.5x.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActCropPhoto activity;

    public SeekBarListener(ActCropPhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 is raised to 1 so the view never scales to nothing: 0 and 1 both give 0.1 and
        // 15 gives 1.5; the scale applies about the view's pivot, not to its image matrix.
        float scale = Math.max(progress, 1) / 10f;
        activity.imageView.setScaleX(scale);
        activity.imageView.setScaleY(scale);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
