// Stand-in for Glide's ResourceDecoderRegistry.Entry (renamed by the shrinker).
package app.listener;

public final class RegistryEntry {
    public Class dataClass;
    public Class resourceClass;
}
