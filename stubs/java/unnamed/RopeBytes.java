// Stand-ins for the byte-string library's rope node and leaf that TreeIterator walks.
package unnamed;

/** An immutable sequence of bytes: a leaf or a rope of two halves. */
interface ByteSequence {}

final class LeafBytes implements ByteSequence {
    final byte[] bytes;
    LeafBytes(byte[] bytes) { this.bytes = bytes; }
    boolean isEmpty() { return bytes.length == 0; }
}

/** A concatenation node: its bytes are those of left followed by those of right. */
final class ByteRope implements ByteSequence {
    final ByteSequence left;
    final ByteSequence right;
    private final int depth;

    ByteRope(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.depth = 1 + Math.max(depthOf(left), depthOf(right));
    }

    private static int depthOf(ByteSequence bytes) { return bytes instanceof ByteRope ? ((ByteRope) bytes).depth : 0; }

    int getDepth() { return depth; }
    static ByteSequence leftOf(ByteRope rope) { return rope.left; }
    static ByteSequence rightOf(ByteRope rope) { return rope.right; }
}

/** Marker of the extra TreeIterator constructor kept for access from the rope class. */
final class RopeIteratorAccess {}
