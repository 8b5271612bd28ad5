/*
 * Acts as the main menu unless video work is in progress. If CreateVideoService or
 * ImageCreatorService is running, onCreate forwards straight to PCPE_Act_12 without setting any
 * layout. Otherwise it loads image buckets and routes three buttons through onClick, each opening
 * its screen and finishing this one, while back returns to ACt_SPlash.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velsavel.lib.album.MyApplication;
import com.velsavel.lib.album.service.CreateVideoService;
import com.velsavel.lib.album.service.ImageCreatorService;
import com.elbelix.wedding.video.GridThemeActivity;

public class Act_SLash extends Activity implements View.OnClickListener {
    public Act_SLash() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.isServiceRunning(this, CreateVideoService.class) || MyApplication.isServiceRunning(this, ImageCreatorService.class)) {
            this.startActivity(new Intent(this, PCPE_Act_12.class));
            // Zero enter and exit animations hide the hop, and finish keeps this activity out of
            // the back stack.
            this.overridePendingTransition(0, 0);
            this.finish();
        }else {
            this.setContentView(R.layout.qwer__slash);

            // Bucket loading starts here, before any of the buttons can be pressed.
            MyApplication.instance.loadImageBuckets();
            this.findViewById(R.id.btn_create_video).setOnClickListener(this);
            this.findViewById(R.id.btn_theme).setOnClickListener(this);

            this.findViewById(R.id.btn_my_videos).setOnClickListener(this);


        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onClick(View v) {


        if (v.getId() == R.id.btn_theme) {
            try {
                this.startActivity(new Intent(this, GridThemeActivity.class));
                this.finish();
            }
            catch (Exception ex)
            {
                throw new RuntimeException(ex);
            }
        }
        else if (v.getId() == R.id.btn_my_videos) {

            try {
                this.startActivity(new Intent(this, PCPE_Act_2.class));
                this.finish(); } catch (Exception ex) {
                throw new RuntimeException(ex);
            }

       }
        else if(v.getId() == R.id.btn_create_video){
            try {

                // The shared busy flag and listener in MyApplication are reset to false and null
                // before ImageSelectionActivity opens.
                MyApplication.busy = false;
                MyApplication.instance.setListener(null);
                this.startActivity(new Intent(this, ImageSelectionActivity.class));
                this.finish();
            }
            catch (Exception ex)
            {
                throw new RuntimeException(ex);
            }

        }
    }
    @Override
    public final void onBackPressed() {
        try{
            final Intent intent = new Intent(this, ACt_SPlash.class);
            // setFlags replaces any flags already on the intent, then addFlags ORs one more in, so
            // all three values end up set.
            intent.setFlags(32768 | 268435456);
            intent.addFlags(67108864);
            startActivity(intent);
            finish();
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);

        }

    }

}
