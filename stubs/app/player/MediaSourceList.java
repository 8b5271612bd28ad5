// Stand-in for ExoPlayer's MediaSourceList (shrunk, not served by any registry).
package app.player;

import util.HandlerWrapper;

public final class MediaSourceList {
    public HandlerWrapper eventHandler;
}
