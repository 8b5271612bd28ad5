package app.shared;

import android.graphics.Bitmap;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

public final class BitmapLoadTarget extends C1.a_2 {
    public final PCPE_Act_4 activity;

    public BitmapLoadTarget(PCPE_Act_4 activity) {
        this.activity = activity;
    }

    @Override
    public final void d(B1.f_2 callback) {
        // Both dimensions are Integer.MIN_VALUE. The exception is thrown only if h rejects that
        // pair.
        int MIN = Integer.MIN_VALUE;
        if (!F1.n_2.h(MIN, MIN)) {
            throw new IllegalArgumentException(
                "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: "
                + MIN + " and height: " + MIN
                + ", either provide dimensions in the constructor or call override()");
                            }
        callback.m(MIN, MIN);
    }

    @Override
    public final void i(Object resource) {
        Bitmap original = (Bitmap) resource;
        PCPE_Act_4 activity = this.activity;
        // The image is stretched to screenWidth by previewHeight whatever its aspect ratio,
        // without filtering. Both sizes must be above 0, or createScaledBitmap throws.
        Bitmap scaled = Bitmap.createScaledBitmap(
                original, activity.screenWidth, activity.previewHeight, false);
        activity.coverImage.setImageBitmap(scaled);
    }

    @Override
    public final void c(B1.f_2 callback) {
        // intentionally ignored
    }
}
