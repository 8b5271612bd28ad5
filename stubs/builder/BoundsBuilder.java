// Stand-in for an unidentified library builder that app.bounds.Bounds hands itself to.
package builder;

import app.bounds.Bounds;

public final class BoundsBuilder {
    public BoundsBuilder(Bounds bounds) {
    }
}
