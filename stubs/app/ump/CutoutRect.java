// Stand-in for the UMP consent SDK's display cutout rectangle (not served by any registry).
package app.ump;

public final class CutoutRect {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
