// Stand-in for ExoPlayer's SystemHandlerWrapper.SystemMessage (shrunk, not served by any registry).
package util;

import android.os.Message;

public final class MessageBuilder {
    public Message message;

    public void sendToTarget() {
        message.sendToTarget();
    }
}
