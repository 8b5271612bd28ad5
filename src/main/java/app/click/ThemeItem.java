/*
 * Holds one template's fields as plain strings. Counts and sizes stay text as listed and are not
 * parsed here.
 */
package app.click;

/**
 * One online video template, as listed under "Applications" in the theme JSON.
 */
public class ThemeItem {
    public String imageUrl;
    public String zipUrl;
    public String videoLink;
    public String photoCount;
    public String size;
    public String song;
    public String artist;
    public String album;
    public String creditBy;
    public String uploadBy;
    public String description;
}
