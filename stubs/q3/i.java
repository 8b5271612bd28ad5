// Stand-in for a shrinker-merged class of Google Mobile Ads components and a decode progress listener (not served by any registry).
package q3;

import app.audio.SoundFile;

public final class i implements SoundFile.ProgressListener {
    // types 20 and 21 are plain components; type 17 listens to a decode
    public i(int type) {
    }

    // The re-read of a just-trimmed file always runs to the end.
    @Override
    public boolean reportProgress(double fractionComplete) {
        return true;
    }
}
