/*
 * Plays one video from a serialized list, starting at a passed index, with a MediaController whose
 * previous and next buttons go to NavigationClickListener. The playback position is kept across
 * recreation through the saved "pos" value, and across stop and resume through savedPosition.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import model.VideoItem;

import app.shared.NavigationClickListener;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class PCPE_Act_7 extends AppCompatActivity {
    public ArrayList videoList;

    public int currentIndex = 0, startIndex = 0, videoCount, savedPosition = 0;
    public MediaController mediaController;
    public VideoView videoView;

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_7);
        videoView = findViewById(R.id.video1);
        // A null bundle means a fresh start, so savedPosition stays 0 and playback begins at the
        // beginning.
        if (bundle != null) {
            savedPosition = bundle.getInt("pos");
        }
        // Both extras must be present; if getExtras() returns null, this line throws
        // NullPointerException.
        videoList = (ArrayList) getIntent().getExtras().getSerializable("SER_VIDEO_DATA");
        // currentIndex and startIndex both begin at VIDEO_POS, which must be a valid index into
        // the list.
        currentIndex = startIndex = getIntent().getExtras().getInt("VIDEO_POS");
        videoCount = this.videoList.size();
        mediaController = new MediaController(this);
        mediaController.setAnchorView(this.videoView);
        mediaController.setPrevNextListeners(new NavigationClickListener(this, 0), new NavigationClickListener(this, 1));
        this.videoView.setMediaController(this.mediaController);
        this.videoView.setVideoPath(((VideoItem) this.videoList.get(this.startIndex)).path);
        this.videoView.requestFocus();
        this.videoView.seekTo(this.savedPosition);
        this.videoView.start();
    }

    public final void onResume() {
        super.onResume();
        // savedPosition comes from the saved bundle or from the last stop, so a resume carries on
        // where the video was.
        videoView.seekTo(savedPosition);
        videoView.start();
    }

    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("pos", this.videoView.getCurrentPosition());
        super.onSaveInstanceState(outState);
    }

    public final void onStop() {
        super.onStop();
        // The position is read before pausing so that onResume can seek back to it.
        savedPosition = videoView.getCurrentPosition();
        videoView.pause();
    }
}
