/*
 * Abstract application base holding static values shared across screens: two arrays with the same
 * ten frame drawables, default screen dimensions of 1080 by 1920, a label that starts null and
 * text that starts empty.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.app.Application;

public abstract class BaseApplication extends Application {
	
	public static final int[] frameResIds = {
	    R.drawable.photo_frame_1, R.drawable.photo_frame_2, R.drawable.photo_frame_3, R.drawable.photo_frame_4, R.drawable.photo_frame_5,
	    R.drawable.photo_frame_6, R.drawable.photo_frame_7, R.drawable.photo_frame_8, R.drawable.photo_frame_9, R.drawable.photo_frame_10
	};
	
	public static String appLabel;
	/**
	 * These fields are not final, so the defaults hold only until other code assigns new values.
	 */
	public static int screenHeight = 1920;
	public static int screenWidth = 1080;
	public static String pendingText = "";
	public static final int[] frameResIdsCopy = {
	    R.drawable.photo_frame_1, R.drawable.photo_frame_2, R.drawable.photo_frame_3, R.drawable.photo_frame_4, R.drawable.photo_frame_5,
	    R.drawable.photo_frame_6, R.drawable.photo_frame_7, R.drawable.photo_frame_8, R.drawable.photo_frame_9, R.drawable.photo_frame_10
	};

}
