// Stand-in for ExoPlayer's ShuffleOrder.DefaultShuffleOrder (shrunk, not served by any registry).
package shuffle;

import java.util.Random;

public final class ShuffleIndices {
    public final int[] indices;
    public final Random random;

    public ShuffleIndices(int[] indices, Random random) {
        this.indices = indices;
        this.random = random;
    }
}
