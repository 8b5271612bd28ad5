// Stand-in for mobile-ffmpeg's ExecuteCallback (not served by any registry).
package ffmpeg;

public interface CommandListener {
    void onExecutionComplete(int returnCode);
}
