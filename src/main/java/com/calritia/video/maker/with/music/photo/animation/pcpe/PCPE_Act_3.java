/*
 * Lets the user load a song, see its waveform, choose a start and end, play that part and save it.
 * updateAudio loads the song held in selectedAudio, prepares a MediaPlayer and starts a background
 * decode. Until totalPixels is set again, the touch, play, display, time and save methods all
 * return early. The selection lives in startPixel and endPixel, moved by touch or the time fields
 * and clamped by refreshDisplay. seekToPixel plays it, and refreshDisplay re-posts its runnable
 * every 40 ms while playing and calls resetPlayback at rightBound. saveSelection hands rounded
 * whole seconds to AudioTrimThread.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BackgroundTask;
import app.audio.SoundFile;
import app.gallery.DataLoaderTask;
import app.listener.ItemUpdateCallback;
import app.model.AudioSource;
import app.shared.AudioCompletionListener;
import app.shared.AudioTrimThread;
import app.shared.CheckBoxAdapter;
import app.shared.DialogCancelListener;
import app.shared.SeekClickListener;
import app.shared.UiUpdateTask;
import app.shared.ValueTextWatcher;
import app.storage.FileStorage;

import com.velsavel.lib.album.view.WaveformView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Music screen: lists the device's songs, shows the chosen one's waveform, lets the user set the
 * part to use by dragging on the waveform or typing seconds, plays it, and hands the trimmed part
 * to MyApplication. Waveform positions are pixels of WaveformView.
 */
public class PCPE_Act_3 extends AppCompatActivity implements View.OnTouchListener {
    public static ProgressDialog progressDialog;
    public ArrayList musicList;
    public CheckBoxAdapter musicAdapter;
    public RecyclerView musicRecycler;
    public AudioSource selectedAudio;
    public String selectedPath = "";
    public String audioTitle;
    public boolean audioSelected;
    public AudioSource audioSource;

    public File audioFile;
    public SoundFile audioEditor;
    public ProgressDialog loadingDialog;
    /** Keep-going flag of a load; cancelling the loading dialog clears it. */
    public boolean showResult;
    public Handler handler;

    public WaveformView waveformView;
    public float scaleFactor;
    /**
     * Waveform pixels: totalPixels is the song's width and 0 while none is loaded, startPixel and
     * endPixel bound the selection, and playPosition is the play marker.
     */
    public int totalPixels, startPixel, endPixel, lastStartPixel, lastEndPixel, frameStart, frameEnd, playPosition;
    public boolean scrubbing, autoPlay;
    public boolean dragStart;

    public MediaPlayer player;
    public boolean playing;
    /**
     * Selection bounds in milliseconds, taken when playback starts; refreshDisplay stops playback
     * at rightBound.
     */
    public int leftBound, rightBound;
    public ImageButton rewindButton, forwardButton, playButton;
    public boolean rewindEnabled, forwardEnabled;
    public EditText startField, endField;
    public TextView titleView;
    public Runnable positionUpdater;
    /**
     * displayUpdater is the runnable refreshDisplay re-posts every 40 ms while playing;
     * positionUpdater is posted once in onCreate.
     */
    public Runnable displayUpdater;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music);
        this.handler = new Handler();
        this.scaleFactor = getResources().getDisplayMetrics().density;
        this.titleView = findViewById(R.id.music_title);
        this.musicRecycler = findViewById(R.id.music_list);
        this.waveformView = findViewById(R.id.music_waveform);
        this.waveformView.setOnTouchListener(this);
        this.startField = findViewById(R.id.music_start);
        this.endField = findViewById(R.id.music_end);
        this.startField.addTextChangedListener(new ValueTextWatcher(this));
        this.endField.addTextChangedListener(new ValueTextWatcher(this));
        this.playButton = findViewById(R.id.btn_music_play);
        this.rewindButton = findViewById(R.id.btn_music_rewind);
        this.forwardButton = findViewById(R.id.btn_music_forward);
        // One listener class serves all three buttons, told apart by the mode 0, 1 or 2.
        this.playButton.setOnClickListener(new SeekClickListener(this, 0));
        this.rewindButton.setOnClickListener(new SeekClickListener(this, 1));
        this.forwardButton.setOnClickListener(new SeekClickListener(this, 2));
        findViewById(R.id.btn_use_music).setOnClickListener(v -> saveSelection());
        this.displayUpdater = new UiUpdateTask(this, 0);
        this.positionUpdater = new UiUpdateTask(this, 3);
        // Posted at once and not tied to playback; onDestroy drops it with every other pending
        // callback.
        this.handler.post(this.positionUpdater);
        // Started last, once every view and listener is bound.
        new DataLoaderTask(this).execute();
    }

    /**
     * Loads the selected song: stops the old one, decodes the new one for the waveform behind a
     * cancellable dialog (WaveformInitTask shows it) and prepares the player.
     */
    public static void updateAudio(PCPE_Act_3 act) {
        // Pausing first clears the playing flag, so refreshDisplay stops reading the position of
        // the player about to be released.
        act.resetPlayback();
        if (act.player != null) {
            act.player.release();
            act.player = null;
        }
        // With totalPixels at 0, the waveform-driven methods do nothing until it is set again for
        // the new song.
        act.totalPixels = 0;
        act.audioFile = new File(act.selectedAudio.path);
        act.audioTitle = act.selectedAudio.title;
        act.titleView.setText(act.audioTitle);
        // A song the player refuses can still be trimmed, only not listened to.
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(act.audioFile.getAbsolutePath());
            // prepare runs synchronously; a failure leaves player null, so seekToPixel ignores the
            // play button while the waveform can still load.
            player.prepare();
            player.setOnCompletionListener(new AudioCompletionListener(act));
            act.player = player;
        } catch (Exception e) {
            Toast.makeText(act, R.string.music_cannot_play, Toast.LENGTH_SHORT).show();
        }
        act.loadingDialog = new ProgressDialog(act);
        act.loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        act.loadingDialog.setTitle(R.string.music_loading);
        act.loadingDialog.setOnCancelListener(new DialogCancelListener(0, act));
        act.loadingDialog.show();
        // Raised just before BackgroundTask starts; only the dialog's cancel listener clears it.
        act.showResult = true;
        new BackgroundTask(act, new ItemUpdateCallback(30, act)).start();
    }

    /**
     * A new row was tapped: the preview stops, the marker goes (-1) and the next song plays as
     * soon as it is loaded.
     */
    public final void setSelection(int position) {
        resetPlayback();
        this.playPosition = position;
        this.autoPlay = true;
    }

    /**
     * Keeps the selection inside the song and pushes it and the playback marker into the view.
     * While playing it runs again every 40 ms and stops at the selection end.
     */
    public final synchronized void refreshDisplay() {
        if (this.totalPixels <= 0) {
            return;
        }
        if (this.playing) {
            // Player time drives both the stop check and the marker; player is non-null here
            // because playing is only set after seekToPixel started one.
            int now = this.player.getCurrentPosition();
            if (now >= this.rightBound) {
                resetPlayback();
                return;
            }
            this.playPosition = this.waveformView.millisecsToPixels(now);
            // Removing before posting keeps a single pending update, however often refreshDisplay
            // is called.
            this.handler.removeCallbacks(this.displayUpdater);
            this.handler.postDelayed(this.displayUpdater, 40);
        }
        // The clamps keep 0 <= start <= end <= total: with a total of 500, a start of -20 and an
        // end of 600 become 0 and 500.
        this.startPixel = Math.max(0, Math.min(this.startPixel, this.totalPixels));
        this.endPixel = Math.max(this.startPixel, Math.min(this.endPixel, this.totalPixels));
        this.waveformView.setParameters(this.startPixel, this.endPixel, this.playing ? this.playPosition : -1);
        this.waveformView.invalidate();
    }

    /**
     * Play button: plays the selection from the given pixel, or pauses when already playing.
     */
    public final synchronized void seekToPixel(int pixel) {
        if (this.playing) {
            resetPlayback();
            return;
        }
        if (this.player == null || this.totalPixels <= 0) {
            return;
        }
        // The bounds are taken at start, so dragging the selection during playback does not move
        // the stop point.
        this.leftBound = this.waveformView.pixelsToMillisecs(this.startPixel);
        this.rightBound = this.waveformView.pixelsToMillisecs(this.endPixel);
        // A pixel before the selection plays from its start: pixel 40 with startPixel 100 seeks to
        // startPixel's time.
        this.player.seekTo(Math.max(this.leftBound, this.waveformView.pixelsToMillisecs(pixel)));
        this.player.start();
        this.playing = true;
        this.playButton.setImageResource(android.R.drawable.ic_media_pause);
        refreshDisplay();
    }

    /** Pauses the preview (also on the song's end). */
    public final synchronized void resetPlayback() {
        // pause is only called on a running player, since MediaPlayer rejects it in some states,
        // such as before the first start.
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
        }
        this.playing = false;
        // Dropping displayUpdater ends the 40 ms loop.
        this.handler.removeCallbacks(this.displayUpdater);
        this.playButton.setImageResource(android.R.drawable.ic_media_play);
        refreshDisplay();
    }

    /**
     * Rewind or forward while nothing plays: the button takes the focus from the time fields,
     * closes the keyboard and dims until UiUpdateTask 1 or 2 lights it again.
     */
    public final void showKeyboard(View button) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(button.getWindowToken(), 0);
        ((ImageButton) button).setImageAlpha(100);
        // Half a second later, UiUpdateTask 1 runs for the rewind button or 2 for the forward
        // button.
        this.handler.postDelayed(new UiUpdateTask(this, button == this.rewindButton ? 1 : 2), 500);
    }

    /** Seconds of a waveform pixel, as the time fields show and ValueTextWatcher reads them. */
    public final String formatTime(int pixels) {
        // Empty text while no song is loaded, since pixels have no time then.
        if (this.totalPixels <= 0) {
            return "";
        }
        // Locale.US keeps the decimal point a dot on every device, so 12.5 s is written as 12.50.
        return String.format(Locale.US, "%.2f", this.waveformView.pixelsToSeconds(pixels));
    }

    /** Dragging on the waveform moves the marker nearer to the finger. */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.totalPixels <= 0) {
            // Returning false with no song leaves the event to the view.
            return false;
        }
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer marker is chosen on touch-down and kept for the whole drag, and a tie
                // goes to the start: with start 100 and end 300, a touch at x 200 moves the start.
                this.dragStart = Math.abs(x - this.startPixel) <= Math.abs(x - this.endPixel);
                this.startField.clearFocus();
                this.endField.clearFocus();
                // fall through: the marker jumps to the finger at once
            case MotionEvent.ACTION_MOVE:
                if (this.dragStart) {
                    // min and max keep the markers from crossing, so dragging the start past the
                    // end parks it on the end.
                    this.startPixel = Math.min(x, this.endPixel);
                } else {
                    this.endPixel = Math.max(x, this.startPixel);
                }
                refreshDisplay();
                // Consuming the down event is what lets the following move events arrive here.
                return true;
            default:
                return true;
        }
    }

    /**
     * Use: writes the selected seconds to the app's music file; MediaStoreInserter then hands it
     * to MyApplication and closes this screen.
     */
    public final void saveSelection() {
        if (this.totalPixels <= 0 || this.audioEditor == null) {
            return;
        }
        resetPlayback();
        // Seconds are rounded to whole numbers: 1.4 and 1.6 give 1 and 2, while 1.4 and 1.45 both
        // give 1 and are refused as too short.
        int startSec = (int) Math.round(this.waveformView.pixelsToSeconds(this.startPixel));
        int endSec = (int) Math.round(this.waveformView.pixelsToSeconds(this.endPixel));
        if (endSec <= startSec) {
            Toast.makeText(this, R.string.music_too_short, Toast.LENGTH_SHORT).show();
            return;
        }
        this.audioSource = new AudioSource();
        this.audioSource.title = this.audioTitle;
        // Every save targets the same music.mp3 path in the audio folder.
        String outPath = new File(FileStorage.getAudioDir(this), "music.mp3").getAbsolutePath();
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setMessage(getString(R.string.music_saving));
        // The dialog cannot be dismissed by the user while the trim runs.
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
        // RESULT_OK makes the preview restart its soundtrack (request 101) once this screen closes.
        setResult(RESULT_OK);
        // The last argument is the length in seconds, for example 5 for a part from 3 to 8.
        new AudioTrimThread(this, outPath, startSec, endSec, endSec - startSec).start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        resetPlayback();
    }

    @Override
    public final void onDestroy() {
        // Passing null clears every pending runnable and message, so no update touches the player
        // after it is released below.
        this.handler.removeCallbacksAndMessages(null);
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }
}
