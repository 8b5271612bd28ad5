/*
 * A start screen that wires its two buttons to ExitOrRestartListener with modes 0 and 1. Only when
 * the active network is validated does it set up the shared image-loading options and start
 * DataLoaderTask; otherwise it shows a connectivity toast. Pressing back ends every activity in
 * the task and then the whole process.
 */
package com.velsavel.adsnetwork;

import app.gallery.AppConstants;
import app.gallery.DataLoaderTask;
import app.gallery.ExitOrRestartListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import w4.c_2;

public class PCPE_AdnetworkE extends Activity {
    public GridView gridView;
    public c_2 imageLoaderOptions;
    public static final int DEFAULT_MODE = 0;
    public Button leftButton;
    public Button rightButton;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        finishAffinity();
        // After finishAffinity, System.exit(0) ends the process, so no activity comes back from
        // the back stack.
        System.exit(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_activity_adnetwork);


        try {
            // Runs before the network check, so appLink is set even when the device is offline.
            AppConstants.appLink = AppConstants.link+getPackageName();
            leftButton = (Button)findViewById(R.id.pcpe_left_button);
            rightButton = (Button)findViewById(R.id.pcpe_right_button);
            leftButton.setOnClickListener(new ExitOrRestartListener(this, 0));
            rightButton.setOnClickListener(new ExitOrRestartListener(this, 1));
            ConnectivityManager c = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = c.getActiveNetwork();
            NetworkCapabilities nc = c.getNetworkCapabilities(network);

            // A network that exists but has not passed validation counts as offline, and so does
            // having no active network, where nc is null.
            boolean capabilities = nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

            if (capabilities) {
                // permitAll turns off StrictMode thread checks on this thread from here on, before
                // the loader is configured and DataLoaderTask starts.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                boolean cacheInSDCard = true;
                Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

                c_2 albumSetting = new c_2();
                // The three drawables come from this module's resources, so the grid shows local
                // images while loading, for empty results and for missing URLs.
                albumSetting.a = R.drawable.pcpe_ic_stab;
                albumSetting.b = R.drawable.pcpe_ic_empty;
                albumSetting.c = R.drawable.pcpe_image_for_empty_url;
                albumSetting.d = cacheInSDCard;
                albumSetting.e = cacheInSDCard;
                albumSetting.h = true;
                if (bitmapConfig == null) throw new IllegalArgumentException("bitmapConfig can't be null");
                albumSetting.g.inPreferredConfig = bitmapConfig;
                imageLoaderOptions = new c_2(albumSetting);
                // The grid's icons go through the one ImageLoader: configured here unless a screen already did.
                w4.e_2 loaderSetting = new w4.e_2();
                loaderSetting.n = imageLoaderOptions;
                // Holding the lock on the shared instance makes the null check and the assignment
                // one step, so a later caller keeps the configuration that was set first.
                synchronized (w4.d_2.t()) {
                    if (w4.d_2.t().m == null) w4.d_2.t().m = new w4.f_2(loaderSetting);
                }
                // The task is started only on the validated-network path, after the loader exists.
                new DataLoaderTask(this).execute();
            }
            else{
                Toast.makeText(getApplicationContext(),"Please Cheack Your Internet Connection !!!",Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
         {

         }

    }
}
