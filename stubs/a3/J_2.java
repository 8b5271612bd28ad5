// Stand-in for Google Mobile Ads' API-level helper, API 28 (not served by any registry).
package a3;

public class J_2 extends H_2 {
}
