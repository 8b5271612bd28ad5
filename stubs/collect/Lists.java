// Stand-in for Guava's ImmutableList.of (shrunk, not served by any registry).
package collect;

public final class Lists {
    public static ImmutableList of(Object element) {
        return new ImmutableList(new Object[]{element});
    }
}
