// Stand-in for ExoPlayer's upstream.DefaultDataSource (shrunk, not served by any registry).
package app.datasource;

import android.content.Context;

public final class DefaultSource implements DataSource {
    /**
     * Both arguments are ignored here, whereas ExoPlayer's DefaultDataSource keeps them and picks
     * a source by URI scheme.
     */
    public DefaultSource(Context context, DataSource baseDataSource) {
    }
}
