// Stand-in for a shrunk three-part string helper of the libraries (not served by any registry).
package i0;

public final class CommandBuilder {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
