// Stand-in for mobile-ffmpeg's FFmpeg (not served by any registry): runs the system's ffmpeg program with the same arguments.
package ffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class FfmpegRunner {
    private static final AtomicLong executionIds = new AtomicLong(3000);

    /** Runs off the calling thread; the return code reaches the callback on the main thread. */
    public static long execute(String[] arguments, CommandListener callback) {
        long executionId = executionIds.incrementAndGet();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int returnCode = execute(arguments);
            mainHandler.post(() -> callback.onExecutionComplete(returnCode));
        }, "ffmpeg-" + executionId).start();
        return executionId;
    }

    /** Runs and waits: 0 success, 255 cancelled, anything else failure (1 when ffmpeg cannot start). */
    public static int execute(String[] arguments) {
        ArrayList<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            // Finds ffmpeg on the process PATH and gives it no input, whereas mobile-ffmpeg runs
            // its bundled native library inside the app process.
            process = new ProcessBuilder(command).redirectInput(new File("/dev/null")).redirectErrorStream(true).start();
        } catch (IOException e) {
            Log.e("mobile-ffmpeg", "ffmpeg cannot start", e);
            return 1;
        }
        try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = output.readLine()) != null; ) {
                Log.d("mobile-ffmpeg", line);
            }
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            process.destroy();
            return 255;
        }
    }
}
