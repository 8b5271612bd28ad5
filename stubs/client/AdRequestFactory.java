// Stand-in for Google Mobile Ads' AdapterStatus value (not served by any registry).
package client;

public final class AdRequestFactory {
}
