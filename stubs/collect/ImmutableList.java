// Stand-in for Guava's ImmutableList as the app's shrunk copy names it (size is a field; not served by any registry).
package collect;

import java.util.Collection;

import app.collect.FrozenListIterator;

public final class ImmutableList {
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);
    public final Object[] items;
    public final int size;

    public ImmutableList(Object[] items) {
        this.items = items;
        this.size = items.length;
    }

    public Object get(int index) {
        return items[index];
    }

    public static ImmutableList copyOf(Collection collection) {
        return new ImmutableList(collection.toArray());
    }

    public FrozenListIterator listIterator(int index) {
        return new FrozenListIterator(items, index);
    }
}
