/*
 * Each start stops any running Worker, clears the shared frame list and launches a new Worker with
 * the theme named in the intent, or the application's selected theme if that name can't be used.
 * The Worker walks selectedItems pair by pair, decodes both photos at reduced size, asks the theme
 * for 30 frames, writes each one as a JPEG in a folder named after the theme and appends its path
 * to pendingImages. It watches app.minCount to rewind and redo frames after edits, and it ends
 * early on its own stopped flag or on the static busy flag.
 */
package com.velsavel.lib.album.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.velsavel.lib.album.MyApplication;

import app.model.PhotoItem;
import app.storage.FileStorage;
import app.theme.ThemeInfo;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Renders the preview frames of the chosen theme into app.pendingImages: 30 frames of 720x480 per
 * pair of consecutive selected photos, in play order, on a worker thread. isFinished turns true
 * when the worker stops, whether it completed or was stopped by MyApplication.busy; only a completed
 * worker starts CreateVideoService.
 */
public class ImageCreatorService extends Service {
    /**
     * Static so that other classes can poll it; each start sets it false and a worker that was not
     * stopped sets it true.
     */
    public static boolean isFinished;
    public MyApplication app;
    public Worker worker;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        this.app = MyApplication.instance;
        ThemeInfo theme;
        try {
            // valueOf throws for a missing or unknown name, and the catch then falls back to the
            // application's theme.
            theme = ThemeInfo.valueOf(intent.getStringExtra("selected_theme"));
        } catch (Exception e) {
            theme = this.app.selectedTheme;
        }
        // A new start replaces the running worker. Every caller clears pendingImages just before,
        // so frames the old worker added meanwhile are dropped too.
        stopWorker();
        this.app.pendingImages.clear();
        isFinished = false;
        this.worker = new Worker(theme, startId);
        this.worker.start();
        return START_NOT_STICKY;
    }

    public final void stopWorker() {
        // Sets the flag, then join blocks the calling thread until the worker notices it; the
        // check comes once per frame, so the wait can last for a photo decode plus one frame
        // render.
        Worker old = this.worker;
        if (old != null) {
            old.stopped = true;
            try {
                old.join();
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        stopWorker();
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /** Decodes a photo no larger than needed for a 720x480 frame. */
    public static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Picks the largest power of two that leaves both sides at least 720x480; a 4000x3000
        // photo gets sample 4 and decodes at 1000x750.
        while (options.outWidth / (sample * 2) >= 720 && options.outHeight / (sample * 2) >= 480) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public final class Worker extends Thread {
        public final ThemeInfo theme;
        public final int startId;
        /**
         * Volatile so that a flag set on the main thread is seen by the worker thread.
         */
        public volatile boolean stopped;

        public Worker(ThemeInfo theme, int startId) {
            this.theme = theme;
            this.startId = startId;
        }

        @Override
        public final void run() {
            MyApplication app = ImageCreatorService.this.app;
            File dir = new File(FileStorage.getStorageDir(ImageCreatorService.this), this.theme.toString());
            dir.mkdirs();
            // Pair i blends photos i and i+1 into frames numbered i*30 to i*30+29.
            int pair = 0;
            // The size is read again on every pass, so photos appended meanwhile still get frames.
            while (!this.stopped && !MyApplication.busy && pair < app.selectedItems.size() - 1) {
                // A reorder or removal lowers minCount to the first changed photo: its frames and
                // all later ones are made again, starting one pair earlier.
                int stale = app.minCount;
                // Integer.MAX_VALUE means that no edit is pending.
                if (stale != Integer.MAX_VALUE) {
                    // Resetting before the rewind lets an edit made during this pair lower it
                    // again.
                    app.minCount = Integer.MAX_VALUE;
                    // One pair earlier, because the pair ending on the changed photo also uses it;
                    // stale 3 at pair 5 rewinds to pair 2 and trims the list to 60 paths.
                    int from = Math.max(0, stale - 1);
                    // If the changed photo lies beyond the current pair, its frames are not made
                    // yet and nothing is redone.
                    if (from < pair) {
                        pair = from;
                        while (app.pendingImages.size() > pair * 30) {
                            app.pendingImages.remove(app.pendingImages.size() - 1);
                        }
                    }
                }
                Bitmap first;
                Bitmap second;
                // The list can shrink between the size check and these reads; continue
                // re-evaluates the loop condition and any new minCount.
                try {
                    first = decode(((PhotoItem) app.selectedItems.get(pair)).path);
                    second = decode(((PhotoItem) app.selectedItems.get(pair + 1)).path);
                } catch (IndexOutOfBoundsException e) {
                    continue;
                }
                for (int step = 0; step < 30 && !this.stopped; step++) {
                    // File names follow the global frame number, so a rewound pair overwrites its
                    // earlier files.
                    File file = new File(dir, "frame_" + (pair * 30 + step) + ".jpg");
                    Bitmap frame = this.theme.renderFrame(first, second, step, 720, 480);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the path is kept, so the frame's pixels are released at once.
                    frame.recycle();
                    // A frame finished after a stop is not listed, which keeps the list that the
                    // next start cleared free of stale frames.
                    if (!this.stopped) {
                        app.pendingImages.add(file.getAbsolutePath());
                    }
                }
                // decodeFile returns null for a file it can't decode, hence the checks before
                // recycling.
                if (first != null) {
                    first.recycle();
                }
                if (second != null) {
                    second.recycle();
                }
                pair++;
            }
            // A worker replaced or destroyed through stopWorker ends here without touching
            // isFinished or the service.
            if (!this.stopped) {
                // All frames made: the video service brings a showing progress screen to its end.
                if (!MyApplication.busy) {
                    startService(new Intent(ImageCreatorService.this, CreateVideoService.class));
                }
                isFinished = true;
                // Stops the service only if no newer start came in meanwhile.
                stopSelf(this.startId);
            }
        }
    }
}
