// Stand-in for ExoPlayer's upstream.DefaultHttpDataSource.Factory (shrunk, not served by any registry).
package v4;

import app.datasource.DataSource;

public final class HttpSourceFactory {
    public HttpSourceFactory(int kind, byte unused) {
    }

    public DataSource createSource() {
        return new DataSource() {
        };
    }
}
