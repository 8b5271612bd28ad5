/*
 * Steps a video view through activity.videoList in a loop. Each click moves currentIndex forward
 * or back, wrapping at either end, and loads that item's path. videoCount, not the list's size,
 * sets the bounds, so it must match the list.
 */
package app.shared;

import android.view.View;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_7;

public final class NavigationClickListener implements View.OnClickListener {
    public final int direction;               // 0 => next, else => previous
    public final PCPE_Act_7 activity;

    public NavigationClickListener(PCPE_Act_7 activity, int direction) {
        this.direction = direction;
        this.activity  = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (direction) {
            case 0 /* next */:
                handleNext();
                break;
            default /* previous */:
                handlePrevious();
                break;
        }
    }

    // wraps around to the first video after the last one
    private void handleNext() {
        // With videoCount 3, index 0 becomes 1, 1 becomes 2, and 2 goes back to 0.
        if (activity.currentIndex != activity.videoCount - 1) {
            activity.currentIndex++;
        } else {
            activity.currentIndex = 0;
        }
        String uri = ((model.VideoItem) activity.videoList.get(activity.currentIndex)).path;
        activity.videoView.setVideoPath(uri);
    }

    // wraps around to the last video before the first one
    private void handlePrevious() {
        int index = activity.currentIndex;
        // With videoCount 3, index 0 goes to 2, and indexes 1 and 2 each drop by one.
        if (index > 0) {
            activity.currentIndex--;
        } else {
            activity.currentIndex = activity.videoCount - 1;
        }
        String uri = ((model.VideoItem) activity.videoList.get(activity.currentIndex)).path;
        activity.videoView.setVideoPath(uri);
    }
}
