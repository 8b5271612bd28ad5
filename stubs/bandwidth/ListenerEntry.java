// Stand-in for ExoPlayer's BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener (shrunk, not served by any registry).
package bandwidth;

public final class ListenerEntry {
    public Object listener;
    public boolean released;
}
