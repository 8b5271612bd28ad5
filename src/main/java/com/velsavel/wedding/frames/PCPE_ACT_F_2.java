/*
 * Shows the finished image stored at the path in BaseApplication.appLabel and offers three actions
 * through ToolClickListener codes 0, 1 and 2. With a network, onCreate first shows a blocking
 * "Please wait..." dialog and loads an adaptive AdView into its container; without one it
 * collapses ad_layout. It then builds a configuration, installs it once on the shared d_2.t()
 * instance, displays the file through that instance, and starts a media scan of the path. The
 * pause, resume and destroy callbacks forward to adView when one exists.
 */
package com.velsavel.wedding.frames;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import listener.ViewCallback;
import listener.MediaScanClient;
import listener.ExitDialogListener;
import ui.ToolClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.shared.BaseApplication;
import app.shared.InterstitialAdManager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.session.b_2;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.j_2;
import com.velsavel.lib.album.MyApplication;

import e2.x_2;

import java.io.File;
import java.io.IOException;

import t4.a_2;

import w4.c_2;
import w4.d_2;

public class PCPE_ACT_F_2 extends Activity {
	public d_2 imageLoader;
	public c_2 options;
	public ImageView imageView;
	public LinearLayout one, two, three;
	public static ProgressDialog pd;

	public File imageFile;
	public AdView adView;
	public FrameLayout adContainerView;

	/**
	 * Finds the external image row whose DATA column equals the file's absolute path and returns
	 * its content URI with the row id appended; for example, id 42 gives EXTERNAL_CONTENT_URI plus
	 * "/42". With no match it returns null for a missing file, or else inserts a row holding just
	 * the path and returns the resolver's insert result.
	 */
	public static Uri getMediaStoreUri(Context context, File file) {
		String filePath = file.getAbsolutePath();
		String _ID = MediaStore.MediaColumns._ID;
		Cursor cur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{_ID}, MediaStore.MediaColumns.DATA + "=? ", new String[]{filePath}, null);
		if (cur != null && cur.moveToFirst()) {
			int id = cur.getInt(cur.getColumnIndex(MediaStore.MediaColumns._ID));
			cur.close();
			return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
		}
		if (cur != null) {
			cur.close();
		}
		if (!file.exists()) return null;

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, filePath);
		return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	@Override
	public final void onBackPressed() {
		// Back does not call finish here; it stores an ExitDialogListener with code 5 in the
		// static pendingAd field before calling showAd.
		InterstitialAdManager.pendingAd = new ExitDialogListener(5, this);
		InterstitialAdManager.showAd(this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame_share);

		try{
			if(MyApplication.isNetworkAvailable(this)){
				// The dialog is indeterminate and cannot be dismissed by back or by an outside
				// touch; it is kept in the static pd field rather than on this instance.
				pd = ProgressDialog.show(this, "", "Please wait...", true);
				pd.setCancelable(false);
				pd.setCanceledOnTouchOutside(false);
				adContainerView = findViewById(R.id.ad_view_container);
				adView = new AdView( this );
				adView.setAdUnitId(getString(R.string.admob_banner_id));

				// Step 2 - Determine the screen width (less decorations) to use for the ad width.
				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float density = outMetrics.density;

				// In onCreate the container is normally not laid out yet, so its width is 0 and
				// the screen width is used instead. Converting to dp, 1080 px at density 2.75
				// gives 392.7, which is truncated to 392.
				float adWidthPixels = adContainerView.getWidth();

				// If the ad hasn't been laid out, default to the full screen width
				if (adWidthPixels == 0) {
					adWidthPixels = outMetrics.widthPixels;
				}
				int adWidth = (int) (adWidthPixels / density);
				AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this,adWidth);
				adView.setAdSize(adSize);

				AdRequest.Builder adRequestBuilder=new AdRequest.Builder(2);
				AdRequest request = new AdRequest(adRequestBuilder);
				adView.loadAd(request);
				adContainerView.addView(adView);

				adView.setAdListener(new ViewCallback(0));

			}
			else {
				// Without a network the ad area gets height 0, set before the first layout pass so
				// it is laid out at that height from the start.
				View layout = findViewById(R.id.ad_layout);
				ViewGroup.LayoutParams data = layout.getLayoutParams();
				data.height=0;
			}

		}
		catch (Exception e){
			// Any failure in the ad block is rethrown unchecked, which ends onCreate before the
			// views below are set up.
			throw new RuntimeException(e);
		}

		imageView = (ImageView) findViewById(R.id.saved_image);
		one = (LinearLayout) findViewById(R.id.tool_one);
		two = (LinearLayout) findViewById(R.id.tool_two);
		three = (LinearLayout) findViewById(R.id.tool_three);

		// Image loader configuration
		w4.e_2 configBuilder = new w4.e_2();
		configBuilder.b = null;
		configBuilder.c = null;
		configBuilder.d = false;
		configBuilder.e = false;
		configBuilder.f = 3;
		configBuilder.g = false;
		configBuilder.p = 1;
		configBuilder.h = 0L;
		configBuilder.i = null;
		configBuilder.j = null;
		configBuilder.k = null;
		configBuilder.l = null;
		configBuilder.n = null;
		configBuilder.o = false;
		Context applicationContext = getApplicationContext();
		configBuilder.a = applicationContext;
		if (configBuilder.b != null || configBuilder.c != null) {
			b_2.s(5, null,
					"threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
		}
		configBuilder.f = 3;
		configBuilder.g = true;
		x_2 nameGenerator = new x_2(18);
		if (configBuilder.j != null) {
			b_2.s(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
		}
		configBuilder.k = nameGenerator;
		if (configBuilder.j != null) {
			b_2.s(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
		}
		// 50 MB disk cache
		configBuilder.h = 52428800;
		if (configBuilder.b != null || configBuilder.c != null) {
			b_2.s(5, null,
					"threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
		}
		configBuilder.p = 2;
		configBuilder.o = true;
		d_2 loader = d_2.t();
		// Because f is 3 and p is 2 from the lines above, each executor missing from the builder
		// is made by c_2.j(3, 3, 2).
		if (configBuilder.b == null) {
			configBuilder.b = com.bumptech.glide.c_2.j(3, configBuilder.f, configBuilder.p);
		} else {
			configBuilder.d = true;
		}
		if (configBuilder.c == null) {
			configBuilder.c = com.bumptech.glide.c_2.j(3, configBuilder.f, configBuilder.p);
		} else {
			configBuilder.e = true;
		}
		if (configBuilder.j == null) {
			if (configBuilder.k == null) {
				configBuilder.k = new e3.e_2(17);
			}
			a_2 fileNameGenerator = configBuilder.k;
			long diskCacheSize = configBuilder.h;
			// The reserve directory is uil-images under the first cache dir, or that dir itself
			// when the subfolder cannot be created.
			File cacheDir = com.bumptech.glide.c_2.m(applicationContext, false);
			File reserveCacheDir = new File(cacheDir, "uil-images");
			if (!reserveCacheDir.exists() && !reserveCacheDir.mkdir()) {
				reserveCacheDir = cacheDir;
			}
			q4.a_2 diskCache = null;
			// The size here is 52428800, so a size-limited s4.e_2 cache is tried in uil-images
			// under the second dir; an IOException from it is logged and leaves diskCache null.
			if (diskCacheSize > 0L) {
				File individualDir = com.bumptech.glide.c_2.m(applicationContext, true);
				File imagesDir = new File(individualDir, "uil-images");
				File limitedCacheDir = !imagesDir.exists() && !imagesDir.mkdir() ? individualDir : imagesDir;
				try {
					diskCache = new s4.e_2(limitedCacheDir, reserveCacheDir, fileNameGenerator, diskCacheSize);
				} catch (IOException e) {
					b_2.m(e);
				}
			}
			// Fall back to an unlimited cache when no size is set or the limited one fails
			if (diskCache == null) {
				File unlimitedCacheDir = com.bumptech.glide.c_2.m(applicationContext, true);
				diskCache = new r4.a_2(unlimitedCacheDir, reserveCacheDir, fileNameGenerator);
			}
			configBuilder.j = diskCache;
		}
		if (configBuilder.i == null) {
			ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
			// 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP. With a 256 MB memory class and no
			// large-heap flag, the memory cache gets 256 * 1048576 / 8 = 33554432 bytes.
			int memoryClass = activityManager.getMemoryClass();
			// An eighth of the app's memory class, using the large class for large-heap apps
			int memoryCacheSize = ((applicationContext.getApplicationInfo().flags & 0x100000) != 0
					? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
			configBuilder.i = new v4.a_2(memoryCacheSize);
		}
		if (configBuilder.g) {
			u4.a_2 memoryCache = configBuilder.i;
			A.i keyComparator = new A.i(2);
			configBuilder.i = new s3.i(memoryCache, 5, keyComparator);
		}
		if (configBuilder.l == null) {
			configBuilder.l = new v4.a_2(applicationContext);
		}
		if (configBuilder.m == null) {
			boolean loggingEnabled = configBuilder.o;
			configBuilder.m = new N2.c_2(loggingEnabled, 8);
		}
		if (configBuilder.n == null) {
			c_2 defaultOptionsBuilder = new c_2();
			configBuilder.n = new c_2(defaultOptionsBuilder);
		}
		w4.f_2 config = new w4.f_2(configBuilder);
		// Locking on the shared instance means only the first configuration is stored. When the
		// activity is created again, m is already set, so the new config is dropped with a warning
		// and the earlier one stays.
		synchronized (loader) {
			if (loader.m == null) {
				b_2.j("Initialize ImageLoader with configuration");
				loader.n = new j_2(config);
				loader.m = config;
			} else {
				b_2.s(5, null,
						"Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
			}
		}
		imageLoader = d_2.t();

		c_2 displayOptionsBuilder = new c_2();
		displayOptionsBuilder.a = R.drawable.pcpe_ic_stab;
		displayOptionsBuilder.c = android.R.drawable.ic_menu_gallery;
		displayOptionsBuilder.b = android.R.drawable.ic_menu_gallery;
		options = new c_2(displayOptionsBuilder);

		Context scanContext = getApplicationContext();
		File scanFile = new File(BaseApplication.appLabel);
		// The client is given the absolute path and its own connection before connect(), because
		// MediaScannerConnection reports back through the client passed to its constructor.
		MediaScanClient mediaScannerClient = new MediaScanClient(0);
		mediaScannerClient.path = scanFile.getAbsolutePath();
		(mediaScannerClient.connection = new MediaScannerConnection(scanContext, mediaScannerClient)).connect();

		imageFile = new File(BaseApplication.appLabel);
		imageLoader.j("file://" + imageFile, new C4.a_2(imageView), options, null, null);
		BitmapFactory.decodeFile(BaseApplication.appLabel);


		one.setOnClickListener(new ToolClickListener(this, 0));
		two.setOnClickListener(new ToolClickListener(this, 1));
		three.setOnClickListener(new ToolClickListener(this, 2));

	}

	@Override
	public final void onPause() {
		try {
			// adView stays null when onCreate took the no-network branch, and any exception from
			// the ad calls is swallowed.
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception e) {}
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		try {
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception e) {}
	}

	/** Called before the activity is destroyed. */
	@Override
	public final void onDestroy(){
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {}

		super.onDestroy();
	}


}
