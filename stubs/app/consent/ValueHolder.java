// Stand-in for Play services' AppSet ID store holder (not served by any registry).
package app.consent;

public final class ValueHolder {
    public static ValueHolder instance;
    public Object first;
    public Object second;
    public Object third;
}
