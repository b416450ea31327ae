/*
 * Checks that UnmodifiableStringList is a live, read-only view of a RawStringList. Reads such as
 * get, getRaw, iteration and listIterator reach the wrapped list. Every write through the view,
 * its iterator or its list iterator throws UnsupportedOperationException and leaves the wrapped
 * list as it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import org.junit.Test;

public class UnmodifiableStringListTest {
    /** A plain modifiable RawStringList. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class Strings extends ArrayList implements RawStringList {
        public Object getRaw(int index) { return get(index); }
        public void addByteString(ByteSequence bytes) { add(bytes); }
        public List<?> getUnderlyingList() { return this; }
        public RawStringList getUnmodifiableView() { return new UnmodifiableStringList(this); }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void readsGoThroughToTheDelegateAndWritesAreRefused() {
        Strings strings = new Strings();
        strings.add("a");
        UnmodifiableStringList list = new UnmodifiableStringList(strings);
        // These are added after the view exists, so the size of 3 below proves the view reads the
        // delegate rather than a copy.
        strings.add("b");
        strings.add("c");
        assertEquals(3, list.size());
        assertEquals("c", list.get(2));
        assertEquals("a", list.getRaw(0));
        assertSame(strings, list.getUnderlyingList());
        assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<Object>(list));
        ListIterator<String> it = list.listIterator(1);
        assertEquals("b", it.next());
        // Per the ListIterator contract, previous right after next returns that same element.
        assertEquals("b", it.previous());
        assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
        assertThrows(UnsupportedOperationException.class, () -> list.addByteString(new LeafBytes(new byte[1])));
        assertThrows(UnsupportedOperationException.class, () -> list.iterator().remove());
        assertThrows(UnsupportedOperationException.class, () -> it.set("x"));
        assertThrows(UnsupportedOperationException.class, () -> it.add("x"));
        // The refused writes left the delegate untouched.
        assertEquals(Arrays.asList("a", "b", "c"), strings);
    }
}
