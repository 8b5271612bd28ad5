// Stand-in for Google Mobile Ads' API-level helper, API 26 (not served by any registry).
package a3;

public class H_2 extends e4.e_2 {
}
