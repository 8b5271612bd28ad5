// Stand-in for a shrinker-merged Runnable of androidx core's font request (not served by any registry).
package app.runnable;

public final class AdLoadRunnable implements Runnable {
    public AdLoadRunnable(Object callback, int kind, Object typeface) {
    }

    // kind 12 hands a fetched typeface to the callback; the app never requests a font.
    @Override
    public void run() {
    }
}
