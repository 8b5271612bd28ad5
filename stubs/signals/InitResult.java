// Stand-in for Google Mobile Ads' WebView init result (not served by any registry).
package signals;

public class InitResult {
}
