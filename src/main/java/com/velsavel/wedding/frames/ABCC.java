/*
 * Shows a swipeable pager of frames taken from BaseApplication.frameResIdsCopy. Its select, next
 * and previous buttons are each handled by a NavClickListener that gets this activity and an
 * action code. Back opens ACt_SPlash and finishes this screen.
 */
package com.velsavel.wedding.frames;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import ui.FramePagerAdapter;
import ui.NavClickListener;

import app.shared.BaseApplication;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObservable;
import android.graphics.Point;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;

public class ABCC extends Activity {
    public ViewPager framePager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_frame_list);

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        getResources().getDisplayMetrics();

        framePager = findViewById(R.id.frame_pager);
        FramePagerAdapter pagerAdapter = new FramePagerAdapter();
        new DataSetObservable();
        // Both adapter fields are filled before setAdapter, which is the call from which the pager
        // starts asking the adapter for pages.
        pagerAdapter.frameIds = BaseApplication.frameResIdsCopy;
        pagerAdapter.context = this;
        framePager.setAdapter(pagerAdapter);

        // The second argument is the action code: 2 for select, 0 for next and 1 for previous.
        findViewById(R.id.btn_frame_select).setOnClickListener(new NavClickListener(this, 2));
        findViewById(R.id.btn_frame_next).setOnClickListener(new NavClickListener(this, 0));
        findViewById(R.id.btn_frame_prev).setOnClickListener(new NavClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(ABCC.this, ACt_SPlash.class);
        startActivity(intent);
        finish();
    }
}
