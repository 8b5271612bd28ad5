// Stand-in for androidx webkit's WebViewProviderFactory (renamed by the shrinker).
package webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Declares only three methods; the real WebViewProviderFactory also offers service worker, tracing
 * and converter accessors.
 */
public interface ProviderFactory {
    String[] getSupportedFeatures();

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
