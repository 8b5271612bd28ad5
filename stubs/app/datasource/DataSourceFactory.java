// Stand-in for ExoPlayer's upstream.DataSource.Factory (shrunk, not served by any registry).
package app.datasource;

public interface DataSourceFactory {
    DataSource createDataSourceFactory();
}
