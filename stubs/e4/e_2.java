// Stand-in for Google Mobile Ads' API-level helper (not served by any registry).
package e4;

public class e_2 {
}
