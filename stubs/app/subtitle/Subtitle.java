// Stand-in for ExoPlayer's text.Subtitle (shrunk, not served by any registry).
package app.subtitle;

import java.util.List;

public interface Subtitle {
    int findIndex(long timeUs);

    int getEventTimeCount();

    long getTimeUs(int index);

    List getEventsAt(long timeUs);
}
