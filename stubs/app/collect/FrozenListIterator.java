// Stand-in for Guava's UnmodifiableListIterator (shrunk, not served by any registry).
package app.collect;

public final class FrozenListIterator {
    public final Object[] items;
    public int index;

    public FrozenListIterator(Object[] items, int index) {
        this.items = items;
        this.index = index;
    }

    public boolean hasNext() {
        return index < items.length;
    }

    public Object next() {
        return items[index++];
    }
}
