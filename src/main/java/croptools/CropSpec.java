/*
 * A plain holder with no behaviour; callers fill its public fields directly.
 */
package croptools;

/**
 * Size of a template crop and the file name it is saved under.
 */
public final class CropSpec {
    public int width;
    public int height;
    public String fileName;
}
