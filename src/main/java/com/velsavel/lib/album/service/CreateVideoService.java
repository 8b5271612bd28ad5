/*
 * Does no work of its own: each start runs MultiTaskRunnable kind 5 synchronously on the calling
 * thread, then stops the service, and binding returns null.
 */
package com.velsavel.lib.album.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velsavel.lib.album.MyApplication;

import app.ui.support.MultiTaskRunnable;

/**
 * Background video service that Act_SLash and PCPE_Act_12 look for. The export itself runs in
 * PCPE_Act_4, so a start only pushes the progress screen to its final state and stops.
 */
public class CreateVideoService extends Service {
    public MyApplication app;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Takes the shared application instance once, when the service is created.
        this.app = MyApplication.instance;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Kind 5 updates app.progressActivity on its UI thread when that screen is showing.
        new MultiTaskRunnable(5, this).run();
        stopSelf();
        // If the process is killed, the system does not restart this service.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
