/*
 * Four public fields with no checks; Serializable is what lets a list of them go into an extra.
 */
package model;

import java.io.Serializable;

/**
 * One saved video of My Videos; the list is handed to the player screen as an extra.
 */
public class VideoItem implements Serializable {
    public String path;
    public String title;
    public long duration;
    public long dateTaken;
}
