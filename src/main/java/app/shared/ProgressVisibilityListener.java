/*
 * Shows playImage when an animation starts. For any visibility value other than 0 it hides the
 * image when the animation ends; with 0 the image stays visible.
 */
package app.shared;

import android.view.animation.Animation;

import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_5;

public final class ProgressVisibilityListener implements Animation.AnimationListener {
	
	// any value but 0 also hides the play image when the animation ends
	public final int visibility;
	public final PCPE_Act_5 activity;
	
	public ProgressVisibilityListener(PCPE_Act_5 activity, int visibility) {
		this.visibility = visibility;
		this.activity = activity;
	}
	
	  @Override
	  public void onAnimationEnd(Animation animation) {
	    switch(visibility) {
	    case 0:
	    	break;
	    default:
	    	// 4 is View.INVISIBLE, which hides the image but keeps its layout space.
	    	activity.playImage.setVisibility(4);
	    	break;
	    }
	  }
	  
	  @Override
	  public void onAnimationRepeat(Animation animation) {
		  
	  }
	  
	  @Override
	  public void onAnimationStart(Animation animation) {
	    switch(visibility) {
	    default:
	    	// Both branches set 0, which is View.VISIBLE, so the start behavior does not depend on
	    	// visibility.
	    	activity.playImage.setVisibility(0);
	    	break;
	    case 0:
	    	activity.playImage.setVisibility(0);
	    	break;
	    }
	  }
}
