/*
 * Checks that TreeIterator walks a ByteRope depth-first and yields its LeafBytes left to right.
 * Empty leaves are dropped except the leftmost one, and a bare leaf yields just itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class TreeIteratorTest {
    private static LeafBytes leaf(String s) {
        return new LeafBytes(s.getBytes());
    }

    private static List<Object> leaves(Iterator<?> it) {
        List<Object> seen = new ArrayList<>();
        it.forEachRemaining(seen::add);
        // Once the leaves run out, next must throw NoSuchElementException rather than return
        // anything.
        assertThrows(NoSuchElementException.class, it::next);
        return seen;
    }

    @Test
    public void givesTheLeavesLeftToRightSkippingEmptyOnesButTheFirst() {
        LeafBytes first = leaf(""), a = leaf("a"), b = leaf("b"), c = leaf("c");
        ByteRope rope = new ByteRope(new ByteRope(first, a),
                new ByteRope(new ByteRope(leaf(""), b), new ByteRope(c, leaf(""))));
        assertEquals(Arrays.asList(first, a, b, c), leaves(new TreeIterator(rope)));
        assertEquals(Arrays.asList(a), leaves(new TreeIterator(a)));
    }
}
