// Stand-in for appcompat's AlertController button state (renamed by the shrinker).
package app.alert;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class AlertHelper {
    public View positiveButton, negativeButton, neutralButton;
    public Message positiveMessage, negativeMessage, neutralMessage;
    public Handler handler;
    public Object dialog;
}
