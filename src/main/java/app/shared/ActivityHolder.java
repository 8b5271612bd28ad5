/*
 * Keeps PCPE_Act_4's bottom panel and bottom sheet from showing at once. The panel leaves the
 * layout when the sheet expands and comes back when the sheet collapses or hides.
 */
package app.shared;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;

/**
 * Bottom sheet callback of PCPE_Act_4: the bottom panel hides while the sheet is open.
 */
public final class ActivityHolder extends BottomSheetBehavior.BottomSheetCallback {
    public final PCPE_Act_4 activity;

    public ActivityHolder(PCPE_Act_4 activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int state) {
        // Only these three states act. Dragging, settling and half-expanded states leave the panel
        // as the last settled state set it.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            // GONE rather than INVISIBLE also frees the panel's space in the layout.
            activity.bottomPanel.setVisibility(View.GONE);
        } else if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
