// Stand-ins for the proto runtime's string-list interface and the read-only iterators that UnmodifiableStringList hands out.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** A list of strings whose elements may be held raw (String or bytes). */
interface RawStringList extends List {
    Object getRaw(int index);
    void addByteString(ByteSequence bytes);
    List<?> getUnderlyingList();
    RawStringList getUnmodifiableView();
}

/** Iterates the list's delegate; remove is refused. */
final class UnmodifiableStringIterator implements Iterator<String> {
    private final Iterator<?> it;
    UnmodifiableStringIterator(UnmodifiableStringList list) { it = UnmodifiableStringList.delegateOf(list).iterator(); }
    public boolean hasNext() { return it.hasNext(); }
    public String next() { return (String) it.next(); }
}

/** Moves over the list's delegate from index; set, add and remove are refused. */
final class UnmodifiableStringListIterator implements ListIterator<String> {
    private final ListIterator<?> it;
    UnmodifiableStringListIterator(UnmodifiableStringList list, int index) { it = UnmodifiableStringList.delegateOf(list).listIterator(index); }
    public boolean hasNext() { return it.hasNext(); }
    public String next() { return (String) it.next(); }
    public boolean hasPrevious() { return it.hasPrevious(); }
    public String previous() { return (String) it.previous(); }
    public int nextIndex() { return it.nextIndex(); }
    public int previousIndex() { return it.previousIndex(); }
    public void remove() { throw new UnsupportedOperationException(); }
    public void set(String s) { throw new UnsupportedOperationException(); }
    public void add(String s) { throw new UnsupportedOperationException(); }
}
