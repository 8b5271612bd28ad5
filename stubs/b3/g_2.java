// Stand-in for Google Mobile Ads' debug-logging state (not served by any registry).
package b3;

public final class g_2 {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
