/*
 * Handles the splash screen's menu buttons, with action picking between store dialogs, a share
 * sheet and two ways to leave the screen. The dialogs delegate their buttons to
 * DialogClickListener, so the store-opening and notification work happens there.
 */
package app.shared;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import android.content.Intent;
import android.view.View;

import com.velsavel.wedding.frames.ABCC;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Act_SLash;

public final class MenuClickListener implements View.OnClickListener {

	// 0 => more apps dialog, 1 => rate dialog, 2 => share, 3 => frames screen, else => next screen
	public final int action;
	public final ACt_SPlash activity;
	
	public MenuClickListener(ACt_SPlash splash, int action) {
		this.action = action;
		this.activity = splash;
	}

	@Override
	public final void onClick(View view) {
		switch(action) {
			// Java matches case labels regardless of their order, so this default runs only for
			// values other than 0 to 3. Any exception from starting the next screen is swallowed
			// and the splash stays open.
			default:
			try {
				activity.startActivity(new Intent(activity, Act_SLash.class));
				activity.finish();
			} catch(Exception ignored) { }
			break;
			case 0:
			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AppAlertDialogTheme);
			builder.setTitle(R.string.more_apps_title);
			builder.setMessage(R.string.more_apps_message);
			// The positive button uses action 0, the store search. The negative button uses action
			// 2, which only sets busy and cancels the notification.
			builder.setPositiveButton("Go To Play Store", new DialogClickListener(activity, 0));
			builder.setNegativeButton("Cancel", new DialogClickListener(activity, 2));
	        builder.create().show();
	        break;
			case 1:
			builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AppAlertDialogTheme);
	        builder.setTitle(R.string.app_name);
	        builder.setMessage(R.string.rate_app_message);
	        builder.setPositiveButton("Rate App", new DialogClickListener(activity, 1));
	        builder.setNegativeButton("No Thanks!", new DialogClickListener(activity, 2));
	        builder.create().show();
	        break;
			case 2:// share
	        Intent intent = new Intent("android.intent.action.SEND");
	        // The link ends with the running package name, so the shared text points at this
	        // package's store page.
	        intent.putExtra("android.intent.extra.TEXT", 
	                "Get free : " + 
	                activity.getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
	        intent.setType("text/plain");
	        activity.startActivity(intent);
	        break;
			case 3:
	        // Unlike the default branch, this start is not wrapped in a try, so a failure here
	        // propagates.
	        activity.startActivity(new Intent(activity, ABCC.class));
	        activity.finish();
			break;
		}
	}

}
