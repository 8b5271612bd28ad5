// Stand-in for androidx webkit's WebView boundary interface (not on the class path).
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
