/*
 * Runs one of three jobs off the main thread, chosen by which constructor built the task: clearing
 * a theme folder under the storage dir, downloading a theme through ThemeDownloader, or loading
 * the audio file of a PCPE_Act_3 screen into a SoundFile. The two Object fields carry each job's
 * inputs and are cast back in run() by type, so a constructor and its branch must agree on what
 * each slot holds. The audio job dismisses the loading dialog and then reports its outcome by
 * posting a WaveformInitTask to the activity's handler.
 */
package app.adapter;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.content.Context;

import app.audio.SoundFile;
import app.download.TaskHandle;
import app.download.ThemeDownloader;
import app.listener.ItemUpdateCallback;
import app.shared.WaveformInitTask;
import app.storage.FileStorage;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

public final class BackgroundTask extends Thread {
    // 0: clears a theme folder, 1: downloads a theme, 2: loads the activity's audio file
    public final int type;
    /**
     * Holds the Context for types 0 and 1 and the ItemUpdateCallback for type 2.
     */
    public final Object primary;
    /**
     * Holds the folder name for type 0, the theme id for type 1 and the PCPE_Act_3 activity for
     * type 2.
     */
    public final Object secondary;

    public BackgroundTask(TaskHandle taskHandle, Context context, String themePath) {
        this.type = 1;
        this.primary = context;
        this.secondary = themePath;
        // The handle is only null-checked, never stored; a null handle throws NullPointerException
        // here, before the task can start.
        Objects.requireNonNull(taskHandle);
    }

    @Override
    public final void run() {
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (this.type) {
            case 0: {
                File root = FileStorage.storageRoot;
                File themeDir = FileStorage.getStorageDir((Context) primary);
                File hmDir = new File(themeDir, (String) secondary);
                if (!hmDir.exists()) {
                    hmDir.mkdirs();
                }
                FileStorage.deleteFile(hmDir);
                return;
            }
            case 1: {
                String themeId = (String) secondary;
                ThemeDownloader downloader = new ThemeDownloader((Context) primary, null);
                downloader.download(themeId);
                return;
            }
            // Type 2, and any other value, runs this audio-loading branch.
            default: {
                PCPE_Act_3 ctx = (PCPE_Act_3) secondary;
                try {
                    File audioFile = ctx.audioFile;
                    String abs = audioFile.getAbsolutePath();
                    // A null result from SoundFile.create signals failure. The result is stored on
                    // the activity in both cases.
                    if ((ctx.audioEditor = SoundFile.create(abs, (ItemUpdateCallback) primary)) == null) {
                        ctx.loadingDialog.dismiss();

                        File audioFile2 = ctx.audioFile;
                        String lower = audioFile2.getName().toLowerCase(Locale.ENGLISH);
                        // The lower-cased name is split on dots. "Song.MP3" becomes
                        // ["song","mp3"], so the title is the unsupported-extension text plus "
                        // mp3". For "song" or "song." the split gives one part, because split
                        // drops trailing empty strings, so those get the no-extension text.
                        String[] parts = lower.split("\\.");
                        int len = parts.length;
                        String errorTitle;
                        if (len < 2) {
                            errorTitle = ctx.getResources().getString(R.string.no_extension_error);
                        } else {
                            String prefix = ctx.getResources().getString(R.string.unsupported_extension_error);
                            String suffix = parts[len - 1];
                            errorTitle = prefix + " " + suffix;
                        }
                        // The message goes to the activity's handler together with this task.
                        // Marker 0 selects the string form; the exception path below uses 1.
                        ctx.handler.post(new WaveformInitTask(this, errorTitle, 0));
                        return;
                    }
                    ctx.loadingDialog.dismiss();
                    boolean shouldShow = ctx.showResult;
                    // When showResult is false, the activity finishes instead of going on to the
                    // waveform step.
                    if (shouldShow) {
                        ctx.handler.post(new WaveformInitTask(this));
                    } else {
                        ctx.finish();
                    }
                } catch (Exception e) {
                    ctx.loadingDialog.dismiss();
                    e.printStackTrace();
                    // A failure anywhere in loading also dismisses the dialog first, then passes
                    // the exception on through the handler with marker 1.
                    ctx.handler.post(new WaveformInitTask(this, e, 1));
                }
            }
        }
    }

    public BackgroundTask(Context context, String hmDir) {
        this.type = 0;
        this.primary = context;
        this.secondary = hmDir;
    }

    public BackgroundTask(PCPE_Act_3 activity, ItemUpdateCallback cb) {
        this.type = 2;
        // The slots are swapped relative to the other constructors: the activity goes in secondary
        // and the callback in primary, matching the casts in the default branch.
        this.secondary = activity;
        this.primary = cb;
    }
}
