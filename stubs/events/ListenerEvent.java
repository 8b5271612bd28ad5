// Stand-in for an ExoPlayerImpl listener-event lambda (shrunk, not served by any registry).
package events;

public final class ListenerEvent {
    public ListenerEvent(int kind) {
    }
}
