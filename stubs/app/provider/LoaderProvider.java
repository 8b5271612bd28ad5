// Stand-in for the UMP consent SDK's form-loader Provider (not served by any registry).
package app.provider;

import app.ump.FormLoader;

public interface LoaderProvider {
    FormLoader getLoader();
}
