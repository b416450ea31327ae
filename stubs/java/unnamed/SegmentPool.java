// Stand-in for the byte-buffer library's pool of spare segments that Segment takes from and recycles into.
package unnamed;

import java.util.ArrayDeque;

/** Keeps up to MAX_SEGMENTS unlinked, owned, unshared segments for reuse; take() gives an empty one. */
final class SegmentPool {
    static final int MAX_SEGMENTS = 8;
    private static final ArrayDeque<Segment> FREE = new ArrayDeque<>();

    static synchronized Segment take() {
        Segment segment = FREE.poll();
        return segment != null ? segment : new Segment();
    }

    static synchronized void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        // A shared array may still be read through another segment, so it is never reused.
        if (segment.shared || !segment.owner || FREE.size() >= MAX_SEGMENTS) return;
        segment.pos = 0;
        segment.limit = 0;
        FREE.push(segment);
    }
}
