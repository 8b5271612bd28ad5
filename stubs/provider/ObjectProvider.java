// Stand-in for Google Mobile Ads' component Provider (not served by any registry).
package provider;

public interface ObjectProvider {
    Object get();
}
