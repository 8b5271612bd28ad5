/*
 * A plain data holder; count starts at 0, which means the photo is not picked.
 */
package app.model;

/**
 * One device photo. The same object sits in its bucket list and, once picked, in
 * MyApplication.selectedItems; count is how many times it is picked.
 */
public class PhotoItem {
    public String path;
    public String title;
    public int count;
}
