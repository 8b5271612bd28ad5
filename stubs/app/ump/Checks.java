// Stand-in for the UMP consent SDK's precondition checks (not served by any registry).
package app.ump;

public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
