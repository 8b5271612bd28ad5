// Stand-in for androidx lifecycle's LiveData as seen through its shrinker-renamed package-private members.
package androidx.lifecycle;

public class A_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    // setValue
    public void e(Object newValue) {
    }
}
