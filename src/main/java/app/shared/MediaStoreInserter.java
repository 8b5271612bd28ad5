/*
 * Runs on PCPE_Act_3's handler after AudioTrimThread has written the trimmed file. A file that is
 * at most 512 bytes and shorter than 2 seconds gets an alert, and the screen stays open. Otherwise
 * the activity's AudioSource is pointed at the new file with its duration in milliseconds and
 * handed to MyApplication.instance.setListener, and the activity finishes.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.velsavel.lib.album.MyApplication;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

import app.model.AudioSource;

import java.io.File;

public final class MediaStoreInserter implements Runnable {
    public final AudioTrimThread owner;
    public final String path;
    public final File file;
    public final int durationSec;

    public MediaStoreInserter(AudioTrimThread owner, String path, File file, int durationSec) {
        this.owner = owner;
        this.path = path;
        this.file = file;
        this.durationSec = durationSec;
    }

    @Override
    public final void run() {
        PCPE_Act_3 activity = owner.activity;
        // A tiny, very short output file means the trim produced nothing usable.
        if (file.length() <= 512L && durationSec < 2 && file.exists()) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.trim_failure_title)
                    .setMessage(R.string.too_small_error)
                    .setPositiveButton(R.string.alert_ok_button, null)
                    .setCancelable(false)
                    .show();
            return;
        }
        long size = file.length();
        // The title is read from a string resource and put in the ARTIST column.
        String title = (String) activity.getResources().getText(R.string.trimmed_audio_artist);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, "temp");
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.ARTIST, title);
        values.put(MediaStore.Audio.Media.DURATION, durationSec);
        values.put(MediaStore.Audio.Media.IS_MUSIC, Boolean.valueOf(true));
        AudioSource source = activity.audioSource;
        // The activity's existing AudioSource is changed in place rather than replaced, so any
        // other holder of that object sees the new path.
        source.path = path;
        // Stored in milliseconds: durationSec 15 becomes 15000.
        source.duration = durationSec * 1000;
        MyApplication.instance.setListener(source);
        activity.finish();
    }


}
