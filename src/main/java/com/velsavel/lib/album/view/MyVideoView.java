/*
 * Overrides start and pause to run the base behaviour first and then notify the optional
 * PlayPauseListener.
 */
package com.velsavel.lib.album.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import player.PlayPauseListener;

/**
 * A VideoView that tells its listener when playback starts or pauses.
 */
public class MyVideoView extends VideoView {
    /**
     * Null means that nobody is notified.
     */
    public PlayPauseListener listener;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPlayPauseListner(PlayPauseListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        super.start();
        // The listener is told on every call, even if VideoView only records the request because
        // the media is not prepared yet.
        if (this.listener != null) {
            this.listener.onVideoPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (this.listener != null) {
            this.listener.onVideoPause();
        }
    }
}
