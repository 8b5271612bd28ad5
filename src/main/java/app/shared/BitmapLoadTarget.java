/*
 * Receives a bitmap loaded by Glide, stretches it to the activity's screenWidth by previewHeight
 * and shows it in backgroundImage.
 */
package app.shared;

import android.graphics.Bitmap;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

public final class BitmapLoadTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    public final PCPE_Act_4 activity;

    public BitmapLoadTarget(PCPE_Act_4 activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap original = (Bitmap) resource;
        PCPE_Act_4 activity = this.activity;
        // Scales both axes independently, so the aspect ratio is not kept, and false turns off
        // bilinear filtering. With screenWidth 1080 and previewHeight 600, a 500 by 500 source
        // becomes 1080 by 600, distorted.
        Bitmap scaled = Bitmap.createScaledBitmap(
                original, activity.screenWidth, activity.previewHeight, false);
        activity.backgroundImage.setImageBitmap(scaled);
    }

    @Override
    public final void removeCallback(com.bumptech.glide.request.target.SizeReadyCallback callback) {
        // intentionally ignored
    }
}
