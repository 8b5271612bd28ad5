/*
 * setSoundFile stores the file, sets a single zoom length equal to the view width, or the screen
 * width before layout, and derives the track length in seconds. Every conversion between seconds,
 * milliseconds and pixels scales by that length over that duration. Drawing builds a per-pixel
 * peak cache when needed, then paints the bars, highlighting those between startPx and endPx,
 * draws the two selection lines, an optional playback line and ten time labels. setParameters only
 * stores positions, so the caller must request a redraw.
 */
package com.velsavel.lib.album.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.audio.SoundFile;

/**
 * Draws a sound file's frame gains across the view's width, with the selection (start to end) and
 * the playback marker in pixels of that width. The one zoom level fits the whole track.
 */
public class WaveformView extends View {
    public SoundFile soundFile;
    /** Bar height (0..1) per pixel of the current zoom level; null means rebuild on next draw. */
    public int[] drawCache;
    public float density;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint();
    public final Paint selectedPaint = new Paint();
    public final Paint markerPaint = new Paint();
    public int[] zoomLengths = {0};
    public int zoomLevel;
    public double totalSeconds;
    /**
     * playbackPx -1 means that no playback line is drawn.
     */
    public int startPx, endPx, playbackPx = -1;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textPaint.setColor(0xFFFFFFFF);
        this.textPaint.setTextSize(12);
        this.linePaint.setColor(0xFF808080);
        this.selectedPaint.setColor(0xFF4BB0E8);
        this.markerPaint.setColor(0xFFFFFFFF);
        this.markerPaint.setStrokeWidth(2);
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // Before layout getWidth is 0, so the screen width stands in.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        this.zoomLengths = new int[]{width};
        this.zoomLevel = 0;
        // Frames times samples per frame over the sample rate; 1000 frames of 1024 samples at
        // 44100 Hz last about 23.2 s.
        this.totalSeconds = soundFile == null ? 0 : (double) soundFile.getNumFrames() * soundFile.getSamplesPerFrame() / soundFile.getSampleRate();
        // Clearing the cache makes the next draw rebuild it for the new file.
        this.drawCache = null;
    }

    public int secondsToPixels(double seconds) {
        // Without a track there is no duration to divide by, so every time maps to pixel 0.
        if (this.totalSeconds <= 0) {
            return 0;
        }
        // Rounds to the nearest pixel; for a 20 s track across 1000 px, 5 s maps to 250.
        return (int) (seconds * this.zoomLengths[this.zoomLevel] / this.totalSeconds + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        int length = this.zoomLengths[this.zoomLevel];
        return length <= 0 ? 0 : pixels * this.totalSeconds / length;
    }

    public int millisecsToPixels(int ms) {
        return secondsToPixels(ms / 1000.0);
    }

    public int pixelsToMillisecs(int pixels) {
        // Rounds to the nearest millisecond; pixelsToSeconds itself is not rounded.
        return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
    }

    public void setParameters(int startPx, int endPx, int playbackPx) {
        this.startPx = startPx;
        this.endPx = endPx;
        this.playbackPx = playbackPx;
    }

    /** Loudest frame gain per pixel, scaled to 0..1000. */
    public void buildCache() {
        int length = this.zoomLengths[this.zoomLevel];
        int[] gains = this.soundFile.getFrameGains();
        int frames = this.soundFile.getNumFrames();
        // Starting at 1 keeps the division below valid for a silent track.
        int max = 1;
        for (int i = 0; i < frames; i++) {
            max = Math.max(max, gains[i]);
        }
        this.drawCache = new int[length];
        for (int x = 0; x < length; x++) {
            // The long casts avoid int overflow; when there are fewer frames than pixels, each
            // pixel still gets one frame, so with 500 frames over 1000 px pixels 2 and 3 both show
            // frame 1.
            int from = (int) ((long) x * frames / length);
            int to = Math.max(from + 1, (int) ((long) (x + 1) * frames / length));
            int peak = 0;
            for (int f = from; f < to && f < frames; f++) {
                peak = Math.max(peak, gains[f]);
            }
            // The peak relative to the loudest frame, so the loudest bar reaches 1000.
            this.drawCache[x] = peak * 1000 / max;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.soundFile == null) {
            return;
        }
        if (this.drawCache == null) {
            buildCache();
        }
        int height = getHeight();
        float middle = height / 2f;
        // Stops at the cache length or the view width, whichever is smaller.
        for (int x = 0; x < this.drawCache.length && x < getWidth(); x++) {
            // A bar of 1000 spans the full height minus 2 px at each end.
            float half = this.drawCache[x] * (middle - 2) / 1000f;
            // Both ends of the selection are included in the highlight.
            Paint paint = x >= this.startPx && x <= this.endPx ? this.selectedPaint : this.linePaint;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
        canvas.drawLine(this.startPx, 0, this.startPx, height, this.markerPaint);
        canvas.drawLine(this.endPx, 0, this.endPx, height, this.markerPaint);
        if (this.playbackPx >= 0) {
            canvas.drawLine(this.playbackPx, 0, this.playbackPx, height, this.selectedPaint);
        }
        // A time label every tenth of the track.
        int length = this.zoomLengths[this.zoomLevel];
        for (int i = 0; i < 10; i++) {
            int x = length * i / 10;
            // Whole seconds, truncated, written 2 px right of each tick and 2 px above the bottom.
            canvas.drawText(String.valueOf((int) pixelsToSeconds(x)), x + 2, height - 2, this.textPaint);
        }
    }
}
