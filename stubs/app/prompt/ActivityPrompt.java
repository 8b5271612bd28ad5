// Stand-in for Google Mobile Ads' ad-overlay prompt (not served by any registry).
package app.prompt;

import android.app.Activity;

public class ActivityPrompt {
    public int state;
    public Activity activity;
}
