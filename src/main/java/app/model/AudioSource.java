/*
 * A plain data holder with public, unchecked fields. Each field starts null or 0.
 */
package app.model;

/**
 * One audio track: file path, length in ms and the name shown in the music list.
 */
public class AudioSource {
    public String path;
    public long duration;
    public String title;
}
