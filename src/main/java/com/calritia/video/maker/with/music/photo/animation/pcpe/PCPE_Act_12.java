package com.calritia.video.maker.with.music.photo.animation.pcpe;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.CreateVideoService;
import com.velsavel.lib.album.view.CircularFillableLoaders;
import com.velsavel.lib.album.view.FreshDownloadView;

import base.BaseActivity;

public class PCPE_Act_12 extends BaseActivity {

public MyApplication app;
public CircularFillableLoaders loaderView;
public FreshDownloadView downloadView;
public TextView statusText;

@Override
public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_create_progress);
    // Keep the screen on while the video is being created
    getWindow().addFlags(128);
    this.app = MyApplication.instance;
    this.downloadView = (FreshDownloadView) findViewById(R.id.fresh_download_view);
    this.loaderView = (CircularFillableLoaders) findViewById(R.id.circular_loader);
    this.statusText = (TextView) findViewById(R.id.status_text);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
}

// The up arrow opens home, the manifest's parent, which sends the user back here while a service
// still runs. Home finished itself on the way here, so it is started again rather than returned to.
@Override
public final boolean onSupportNavigateUp() {
    startActivity(getSupportParentActivityIntent());
    finish();
    return true;
}

// Back navigation is disabled on this screen
@Override
public final void onBackPressed() {
}

@Override
public final void onResume() {
    super.onResume();
    // Registers this screen as the progress screen only while it is visible; onStop clears it
    // again.
    this.app.progressActivity = this;
}

@Override
public final void onStop() {
    super.onStop();
    this.app.progressActivity = null;
    // If CreateVideoService is still running when this screen leaves view, the screen finishes
    // instead of staying in the back stack.
    if (MyApplication.isServiceRunning(this, CreateVideoService.class)) {
        finish();
    }
}
}
