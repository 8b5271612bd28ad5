// Stand-in for the UMP consent SDK's component Provider (not served by any registry).
package app.ump;

public interface Provider {
    Object createPipeline();
}
