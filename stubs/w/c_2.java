// Stand-in for a shrinker-outlined string-concatenation helper.
package w;

public final class c_2 {
    public static String c(String first, String second) {
        return first + second;
    }
}
