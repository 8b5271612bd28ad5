// Stand-in for a Google Mobile Ads internal component (not served by any registry).
package N2;

public final class w_2 {
}
