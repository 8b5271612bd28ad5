// Stand-in for Google Mobile Ads' API-level helper, API 30 (not served by any registry).
package a3;

public class K_2 extends J_2 {
}
