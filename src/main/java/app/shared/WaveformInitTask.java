/*
 * Runnable that updates the PCPE_Act_3 held in BackgroundTask.secondary. The default mode, set by
 * the one-argument constructor, hands the loaded SoundFile to the waveform view, rescales its
 * drawing, resets the selection to span the waveform and redraws.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import com.velsavel.lib.album.view.WaveformView;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

import app.adapter.BackgroundTask;

import java.io.Serializable;

public final class WaveformInitTask implements Runnable {
    public final int mode;
    public final BackgroundTask holder;

    /**
     * The Serializable argument is not stored.
     */
    public WaveformInitTask(BackgroundTask holder, Serializable seria, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    public WaveformInitTask(BackgroundTask task) {
        this.mode = 2;
        this.holder = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PCPE_Act_3 activity = (PCPE_Act_3) holder.secondary;
                new Exception();
                break;
            case 1:
                PCPE_Act_3 audioActivity = (PCPE_Act_3) holder.secondary;
                audioActivity.getResources().getText(R.string.read_error);
                break;
            default:
                // Sound file is loaded: attach it to the waveform and reset the selection.
                PCPE_Act_3 editor = (PCPE_Act_3) holder.secondary;
                editor.waveformView.setSoundFile(editor.audioEditor);
                WaveformView waveform = editor.waveformView;
                float scale = editor.scaleFactor;
                // Clearing the draw cache makes the next draw rebuild at the new density.
                waveform.drawCache = null;
                waveform.density = scale;
                // Label size scales with density: a scale of 2.0 gives 24 pixels.
                waveform.textPaint.setTextSize((int) (12.0f * scale));
                waveform.invalidate();
                // totalPixels is the waveform length at the current zoom level.
                editor.totalPixels = editor.waveformView.zoomLengths[editor.waveformView.zoomLevel];
                // -1 matches no pixel, so the next UiUpdateTask pass writes both time fields.
                editor.lastStartPixel = -1;
                editor.lastEndPixel = -1;
                editor.scrubbing = false;
                editor.frameStart = 0;
                editor.frameEnd = 0;
                editor.playPosition = 0;
                editor.startPixel = editor.waveformView.secondsToPixels(0.0d);
                editor.endPixel = editor.waveformView.secondsToPixels(editor.totalPixels);
                // Clamped so the end never goes past totalPixels.
                if (editor.endPixel > editor.totalPixels) {
                    editor.endPixel = editor.totalPixels;
                }
                editor.refreshDisplay();
                // With autoPlay set, seekToPixel is called with the new start right away.
                if (editor.autoPlay) {
                    editor.seekToPixel(editor.startPixel);
                    break;
                }
                break;
        }
    }
}
