/*
 * Decodes an audio file for waveform display and cuts parts of it, both by running FfmpegRunner
 * with ffmpeg arguments. create converts the whole file to a temporary headerless PCM file and
 * reads it back one frame at a time into frameGains. It deletes the temporary file on every exit.
 * writeFile reads the original path again instead of the decoded data. The getters report the
 * fixed frame size and rate the gains were computed with.
 */
package app.audio;

import ffmpeg.FfmpegRunner;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

/**
 * One audio file, decoded for the waveform: the file is read through the ffmpeg library as mono
 * 16-bit samples at 44100 Hz, and each frame of 1024 samples keeps one gain (the root mean square
 * of its samples). The trimmed part is cut from the original file, not from the decoded samples.
 */
public class SoundFile {
    public static final int SAMPLE_RATE = 44100;
    /**
     * At 44100 Hz, 1024 samples make a frame of about 23 ms.
     */
    public static final int SAMPLES_PER_FRAME = 1024;

    public interface ProgressListener {
        /**
         * Gets the fraction decoded so far, from 0 to 1. Returning false stops the loading; create
         * then returns the part read so far.
         */
        boolean reportProgress(double fractionComplete);
    }

    public final String path;
    /**
     * One gain per frame, on the 16-bit sample scale from 0 to 32768. It stays null until create
     * fills it.
     */
    public int[] frameGains;

    public SoundFile(String path) {
        this.path = path;
    }

    /**
     * A missing file throws, and a file ffmpeg cannot read gives null.
     * The decoding blocks, so this runs off the main thread.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        // A missing file is reported before any ffmpeg run or temporary file is made.
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        File samples = File.createTempFile("decoded", ".pcm");
        try {
            // -y lets ffmpeg overwrite the empty file createTempFile made. -vn drops any video
            // stream. -ac 1, -ar and -f s16le give mono little-endian 16-bit samples with no
            // header.
            int returnCode = FfmpegRunner.execute(new String[]{"-y", "-i", path, "-vn", "-ac", "1", "-ar",
                    String.valueOf(SAMPLE_RATE), "-f", "s16le", samples.getAbsolutePath()});
            if (returnCode != 0) {
                return null;
            }
            long totalBytes = samples.length();
            int frameBytes = SAMPLES_PER_FRAME * 2;
            SoundFile soundFile = new SoundFile(path);
            // Rounds up. For example, 5000 bytes with 2048-byte frames gives 3 frames, and the
            // last one holds 904 bytes.
            soundFile.frameGains = new int[(int) ((totalBytes + frameBytes - 1) / frameBytes)];
            byte[] buffer = new byte[frameBytes];
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(samples)))) {
                for (int frame = 0; frame < soundFile.frameGains.length; frame++) {
                    // The last frame may be short; its gain is taken over the samples it has.
                    int length = (int) Math.min(frameBytes, totalBytes - (long) frame * frameBytes);
                    in.readFully(buffer, 0, length);
                    double sum = 0;
                    // The i + 1 < length test skips an odd trailing byte.
                    for (int i = 0; i + 1 < length; i += 2) {
                        // The low byte is masked to 0..255, and the shifted high byte keeps its
                        // sign. For example, bytes 0x00, 0x80 give -32768.
                        int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                        sum += (double) sample * sample;
                    }
                    // The mean of the squares over the frame's sample count, then its square root.
                    // For example, a full frame of samples all ±1000 gives 1000. Math.max guards a
                    // frame shorter than two bytes.
                    soundFile.frameGains[frame] = (int) Math.sqrt(sum / Math.max(1, length / 2));
                    // Reported every 100 frames (about 2.3 s of sound). A stop keeps the frames read so far.
                    if (listener != null && frame % 100 == 0
                            && !listener.reportProgress((double) frame / soundFile.frameGains.length)) {
                        soundFile.frameGains = Arrays.copyOf(soundFile.frameGains, frame + 1);
                        break;
                    }
                }
            }
            return soundFile;
        } finally {
            // Runs on every exit, including the early null return and any exception.
            samples.delete();
        }
    }

    /**
     * Writes lengthSec seconds starting at startSec of this file to out, encoded by out's extension
     * (e.g. .mp3, .m4a, .wav). An existing out is replaced; out may be this file itself, since the
     * part is written beside it first.
     */
    public void writeFile(File out, int startSec, int lengthSec) throws IOException {
        // For example, out /music/song.mp3 is first written as /music/part-song.mp3 in the same
        // folder, then renamed over out.
        File part = new File(out.getParentFile(), "part-" + out.getName());
        // -ss seeks in the input to startSec, and -t limits the output to lengthSec seconds. The
        // output format follows the part file's extension, which matches out's.
        int returnCode = FfmpegRunner.execute(new String[]{"-y", "-ss", String.valueOf(startSec), "-t", String.valueOf(lengthSec),
                "-i", path, "-vn", part.getAbsolutePath()});
        // If the run or the rename fails, the part file is removed, out is left as it was, and the
        // exception carries ffmpeg's return code.
        if (returnCode != 0 || !part.renameTo(out)) {
            part.delete();
            throw new IOException("Writing " + out + " failed with ffmpeg return code " + returnCode);
        }
    }

    public int getNumFrames() {
        // Throws NullPointerException on an object built directly, before create fills frameGains.
        return frameGains.length;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public int[] getFrameGains() {
        return frameGains;
    }
}
