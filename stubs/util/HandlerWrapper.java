// Stand-in for ExoPlayer's SystemHandlerWrapper (shrunk, not served by any registry).
package util;

import android.os.Handler;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public MessageBuilder obtainMessage(int what, Object obj) {
        MessageBuilder message = newMessage();
        message.message = handler.obtainMessage(what, obj);
        return message;
    }

    /** Handles the message at once on the calling thread, so the player's release is done when this returns. */
    public boolean sendEmptyMessage(int what) {
        handler.dispatchMessage(handler.obtainMessage(what));
        return true;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public static MessageBuilder newMessage() {
        return new MessageBuilder();
    }
}
