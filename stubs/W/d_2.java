// Stand-in for androidx customview's ViewDragHelper (shrinker-renamed members).
package W;

public final class d_2 {
    // setDragState: nothing here drags.
    public void n(int state) {
    }
}
