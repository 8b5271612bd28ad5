// Stand-in for Google Mobile Ads' internal client (not served by any registry).
package client;

public class MobileAdsClient {
}
