// Stand-in for a Google Mobile Ads internal component (not served by any registry).
package a3;

public final class j_2 {
}
