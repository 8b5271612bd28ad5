// Stand-in for an unidentified library value class read by app.bounds.Bounds.
package config;

public final class Config {
    public boolean terminal, open, empty;
    public int maxValue, minValue;
}
