/*
 * Holds a kind code with an integer min–max range, built from a Config or set directly, and passes
 * itself to a BoundsBuilder once the range is checked as ordered.
 */
package app.bounds;

import builder.BoundsBuilder;

import config.Config;

import com.google.android.exoplayer2.util.Assertions;

public final class Bounds {
    public int kind;
    public int min;
    public int max;

    public Bounds() {
        kind = 0;
        min = 0;
        max = 0;
    }
    /**
     * Flags are checked in priority order: terminal gives kind 3, then open gives kind 2, then
     * empty gives kind 0, each with both ends zero; otherwise kind 1 carries the config's range.
     */
    public static Bounds fromConfig(final Config config) {
        if (config.terminal) {
            return new Bounds(3, 0, 0);
        }
        if (config.open) {
            return new Bounds(2, 0, 0);
        }
        if (config.empty) {
            return new Bounds(0, 0, 0);
        }
        // Arguments go max first to match the three-argument constructor, so maxValue lands in
        // max.
        return new Bounds(1, config.maxValue, config.minValue);
    }

    public BoundsBuilder build() {
        // Throws IllegalStateException when min exceeds max, for example min 5 and max 3; equal
        // ends pass.
        Assertions.checkState(min <= max);
        return new BoundsBuilder(this);
    }

    public boolean isTerminal() {
        return kind == 3;
    }

    // Takes max before min.
    public Bounds(int kind, int max, int min) {
        this.kind = kind;
        this.max = max;
        this.min = min;
    }

    // Takes min before max; the flag only selects this overload.
    public Bounds(int kind, int min, int max, boolean minFirst) {
        this.kind = kind;
        this.min = min;
        this.max = max;
    }

    public Bounds(int kind) {
        // min and max stay at Java's default of 0.
        this.kind = kind;
    }

    public Bounds(int first, int second) {}
}
