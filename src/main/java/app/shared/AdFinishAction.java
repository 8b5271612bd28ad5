/*
 * Deferred action run when an ImageEditActivity's interstitial ad flow ends. Type 0 moves on to
 * cropping the first image, and any other type goes to image selection.
 */
package app.shared;

import android.content.Intent;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageEditActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageSelectionActivity;

public final class AdFinishAction extends InterstitialAdManager {
    public final int type;
    public final ImageEditActivity activity;

    public AdFinishAction(ImageEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        switch (type) {
            case 0:
                activity.cropFirstImage();
                break;
            default:

                // Any type other than 0 lands here, and the edit screen is finished after
                // ImageSelectionActivity is opened.
                activity.startActivity(new Intent(activity, ImageSelectionActivity.class));
                activity.finish();
                break;
        }
    }
}
