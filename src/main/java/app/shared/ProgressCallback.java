/*
 * Dispatches a change notice by its type code. onDataChanged runs the theme-list paging step for
 * 10 and refreshes the picker for 11. For every other code it rebuilds the editor's playback and
 * time display after a photo was removed. get reads through to the provider held in target. Both
 * methods cast target unchecked, so the code and the object given must agree.
 */
package app.shared;

import android.content.Intent;

import F3.O_2;

import app.ui.support.MultiTaskRunnable;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageSelectionActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_4;
import com.elbelix.wedding.video.GridThemeActivity;
import com.velsavel.lib.album.service.ImageCreatorService;

import java.io.IOException;

/**
 * Callback whose type picks the job and what target holds: 4 a consent provider, 10 GridThemeActivity
 * (load more themes), 11 ImageSelectionActivity, 13 PCPE_Act_4 (a photo was removed), 1 and 14
 * consent internals that no one calls here.
 */
public final class ProgressCallback {
    public final int type;
    /**
     * Not final: the type-only constructor leaves it null for a caller to fill in.
     */
    public Object target;

    public ProgressCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public ProgressCallback(int type) {
        this.type = type;
    }

    // Hands on the value of the provider held in target.
    public final Object get() {
        return ((O_2) target).get();
    }

    public final void onDataChanged() {
        switch (type) {
            case 10: {
                GridThemeActivity activity = (GridThemeActivity) target;
                if (!activity.enabled) {
                    return;
                }
                // A null row shows the loading cell; kind 8 removes it and appends the next themes.
                activity.adapter.loading = true;
                // The null row is added on a later frame through post, and MultiTaskRunnable 8 is
                // queued a second later from inside that runnable, so kind 8 runs only after the
                // null row is in the list.
                activity.recyclerView.post(() -> {
                    activity.items.add(null);
                    activity.adapter.notifyItemInserted(activity.items.size() - 1);
                    activity.recyclerView.postDelayed(new MultiTaskRunnable(8, this), 1000);
                });
                return;
            }
            case 11:
                ((ImageSelectionActivity) target).refreshSelection();
                return;
            default: {
                // The same steps as a changed selection coming back from the picker (result 102).
                PCPE_Act_4 activity = (PCPE_Act_4) target;
                activity.stopService(new Intent(activity.getApplicationContext(), ImageCreatorService.class));
                try {
                    activity.playbackController.restart();
                } catch (IOException e) {
                    // The IOException is rethrown unchecked, so a failed restart ends this call
                    // before the seek bar and total time are updated.
                    throw new RuntimeException(e);
                }
                activity.seekBar.postDelayed(new MultiTaskRunnable(16, activity), 1000);
                activity.selectedImages = activity.app.selectedItems;
                // Thirty seek steps per gap between photos: with 5 photos there are 4 gaps and the
                // bar runs 0..120.
                activity.seekBar.setMax((activity.selectedImages.size() - 1) * 30);
                // Playing time is gaps times speed, truncated to whole seconds: 4 gaps at a speed
                // of 2.5 give 10 s, shown as 00:10.
                int seconds = (int) ((activity.selectedImages.size() - 1) * activity.speed);
                activity.totalTimeView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                return;
            }
        }
    }
}
