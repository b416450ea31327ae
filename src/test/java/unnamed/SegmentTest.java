/*
 * Checks Segment, a byte array with a read position pos and a write limit, linked into a ring
 * through next and prev, using a capacity of 8192 bytes. The tests cover when split copies bytes
 * or shares the array, when compact folds a segment into its predecessor and returns it to
 * SegmentPool, how writeTo moves bytes and when it refuses, and how push and unlink rewire the
 * ring.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SegmentTest {
    /** A segment alone in its ring, holding bytes 0, 1, 2, ... up to limit. */
    private static Segment ring(int limit) {
        Segment s = new Segment();
        for (int i = 0; i < limit; i++) s.data[i] = (byte) i;
        s.limit = limit;
        // Pointing next and prev at itself makes a one-segment ring, so push, unlink and compact
        // have neighbours to rewire.
        s.next = s;
        s.prev = s;
        return s;
    }

    @Test
    public void splitCopiesBelow1024BytesAndSharesFrom1024Up() {
        Segment s = ring(3000);
        // From pos 0, split(1023) copies bytes 0..1022 into a new array, so its last byte is 1022
        // and s.pos moves to 1023.
        Segment small = s.split(1023);
        assertNotSame(s.data, small.data);
        assertEquals((byte) 1022, small.data[small.limit - 1]);
        assertEquals(1023, s.pos);
        // At 1024 bytes the array is shared instead: big covers 1023..2047 of s.data, and both are
        // marked shared.
        Segment big = s.split(1024);
        assertSame(s.data, big.data);
        assertTrue(s.shared && big.shared && !big.owner);
        assertEquals(1023, big.pos);
        assertEquals(2047, big.limit);
        assertEquals(2047, s.pos);
        // Each split lands just before s: s, small, big.
        assertSame(small, s.next);
        assertSame(big, small.next);
        assertSame(s, big.next);
        // Only 3000 - 2047 = 953 bytes remain, so asking for 954 is refused.
        assertThrows(IllegalArgumentException.class, () -> s.split(954));
    }

    @Test
    public void compactMergesIntoThePreviousSegmentWhenTheBytesFitAndRecyclesItself() {
        Segment prev = ring(8000);
        prev.pos = 100; // room: 192 in the tail + 100 before pos
        // Alone in its ring, prev has no other segment before it to merge into.
        assertThrows(IllegalStateException.class, prev::compact);
        // The 293 bytes exceed the 292 bytes of room, so this compact leaves tail linked.
        Segment tail = prev.push(ring(293));
        tail.compact();
        assertSame(tail, prev.next);
        prev.shared = true; // a shared predecessor cannot use the 100 bytes before pos
        // Now 193 bytes are left, but a shared predecessor offers only its 192 tail bytes.
        tail.pos = 100;
        tail.compact();
        assertSame(tail, prev.next);
        prev.shared = false;
        // Now 292 bytes are left, which is exactly the room. Prev's 7900 bytes shift to index 0,
        // and tail's bytes 1..292 follow from index 7900, giving a limit of 8192.
        tail.pos = 1;
        tail.compact();
        assertSame(prev, prev.next);
        assertNull(tail.next);
        assertEquals(0, prev.pos);
        assertEquals(8192, prev.limit);
        assertEquals((byte) 100, prev.data[0]);
        assertEquals((byte) 1, prev.data[7900]);
        assertSame(tail, SegmentPool.take());
    }

    @Test
    public void writeToShiftsTheTargetWhenItsTailLacksRoomAndRefusesSharedOrForeignTargets() {
        Segment source = ring(100);
        Segment target = ring(8190);
        target.pos = 8000;
        // The target holds 190 bytes with only 2 free at its tail. Its bytes shift to index 0 and
        // source bytes 0..9 land at 190..199.
        source.writeTo(target, 10);
        assertEquals(0, target.pos);
        assertEquals(200, target.limit);
        assertEquals((byte) 8000, target.data[0]);
        assertEquals((byte) 9, target.data[199]);
        assertEquals(10, source.pos);
        // 200 held + 7993 = 8193 exceeds 8192.
        assertThrows(IllegalArgumentException.class, () -> source.writeTo(target, 7993));
        Segment shared = ring(8190);
        shared.pos = 8000;
        shared.shared = true;
        // The same 190 + 10 bytes would fit, but a shared target may not be shifted.
        assertThrows(IllegalArgumentException.class, () -> source.writeTo(shared, 10));
        Segment foreign = new Segment(new byte[8192], 0, 0, false, false);
        assertThrows(IllegalArgumentException.class, () -> source.writeTo(foreign, 1));
        // The refused writes consumed nothing from the source.
        assertEquals(10, source.pos);
    }

    @Test
    public void pushAndUnlinkKeepTheRing() {
        Segment a = ring(0);
        Segment b = new Segment();
        Segment c = new Segment();
        assertSame(b, a.push(b));
        // Push inserts right after a, so the later push c sits before b: a, c, b.
        a.push(c);
        assertSame(c, a.next);
        assertSame(b, c.next);
        assertSame(a, b.next);
        assertSame(b, a.prev);
        assertSame(c, b.prev);
        assertSame(a, c.prev);
        // Unlink returns the following segment and clears its own links.
        assertSame(b, c.unlink());
        assertNull(c.next);
        assertNull(c.prev);
        assertSame(b, a.next);
        assertSame(a, b.next);
        assertSame(b, a.prev);
        assertSame(a, b.prev);
        assertSame(b, a.unlink());
        // A segment alone in its ring has no neighbour to return.
        assertNull(b.unlink());
    }
}
