// Stand-in for ExoPlayer's upstream.DataSource (shrunk, not served by any registry).
package app.datasource;

public interface DataSource {
}
