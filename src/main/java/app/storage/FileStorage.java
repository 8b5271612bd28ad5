/*
 * Resolves every folder path the app uses and creates the folder on each call, so callers need not
 * create it themselves. Private working data sits under the app-specific files dir returned by
 * getStorageDir, while output goes under the public Movies folder in storageRoot. zipName and
 * zipFile are mutable statics for the current theme archive; zipFile stays null until something
 * sets it.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's folders. Working files (crops, frames, temp lists, audio, theme zips and templates)
 * live in the app's external files dir; finished videos and saved pictures go to a public folder
 * the media scanner indexes. Folders are made when asked for.
 */
public final class FileStorage {
    public static final File storageRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoMaker");
    public static final File videoDir = new File(storageRoot, "Videos");
    public static final String defaultZipName = "theme.zip";
    public static final String DEFAULT_TEMPLATE = "Templates";
    public static String zipName = defaultZipName;
    public static File zipFile;

    public static File getStorageDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files dir is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static File getTempDir(Context context) {
        File dir = new File(getStorageDir(context), "temp");
        dir.mkdirs();
        return dir;
    }

    public static String getAudioDir(Context context) {
        File dir = new File(getStorageDir(context), "audio");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The frame overlay drawn over the exported video. */
    public static File getFrameFile(Context context) {
        return new File(getStorageDir(context), "frame.png");
    }

    public static String getBasePath(Context context) {
        return getStorageDir(context).getAbsolutePath();
    }

    public static String getTemplateRoot(Context context) {
        File dir = new File(getStorageDir(context), "themes");
        dir.mkdirs();
        // The trailing separator lets callers append a template name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getOutputDir(Context context) {
        storageRoot.mkdirs();
        return storageRoot.getAbsolutePath();
    }

    public static void prepareDir(String path) {
        new File(path).mkdirs();
    }

    public static void deleteFile(File file) {
        // Deletion is depth-first, so each folder is emptied before File.delete runs on it, since
        // that call fails on a non-empty directory; listFiles gives null for a plain file, which
        // is then simply deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** ms as "mm:ss". */
    public static String formatTime(int ms) {
        // Whole seconds, truncated: 125999 ms gives 125 s, shown as 02:05; past 99 minutes the
        // minutes field grows to three digits.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
