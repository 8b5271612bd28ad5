// Stand-in for a Google Mobile Ads pair (not served by any registry).
package util;

public final class ValuePair {
    public Object first;
    public Object second;
}
