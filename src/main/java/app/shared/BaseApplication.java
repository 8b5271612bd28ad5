package app.shared;

import android.app.Application;

public abstract class BaseApplication extends Application {
	
	/**
	 * frameResIdsCopy holds the same ids in the same order. Keep the two arrays in step.
	 */
	public static final int[] frameResIds = {
	    2131231099, 2131231101, 2131231102, 2131231103, 2131231104,
	    2131231105, 2131231106, 2131231107, 2131231108, 2131231100
	};
	
	public static String appLabel;
	/**
	 * Default 1080 by 1920 screen size, used until something assigns the real values.
	 */
	public static int screenHeight = 1920;
	public static int screenWidth = 1080;
	public static String pendingText = "";
	public static final int[] frameResIdsCopy = {
	    2131231099, 2131231101, 2131231102, 2131231103, 2131231104,
	    2131231105, 2131231106, 2131231107, 2131231108, 2131231100
	};

}
