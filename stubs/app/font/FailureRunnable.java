// Stand-in for androidx core's font-request failure runnable (not served by any registry).
package app.font;

public final class FailureRunnable implements Runnable {
    public FailureRunnable(Object callback, int resultCode, int kind) {
    }

    // Tells the callback the font request failed; the app never requests a font.
    @Override
    public void run() {
    }
}
