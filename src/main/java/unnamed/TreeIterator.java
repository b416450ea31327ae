/*
 * Iterates over the leaves of a byte rope from left to right. The stack holds rope nodes whose
 * right subtree has not been visited yet. advanceLeftmost pushes nodes while descending left, and
 * next pops one node and descends into its right child. A sequence that is not a rope is returned
 * once, as a single leaf.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TreeIterator implements Iterator {
    public final ArrayDeque<ByteRope> stack;
    public LeafBytes current;

    public TreeIterator(ByteSequence bytes) {
        if (bytes instanceof ByteRope) {
            ByteRope rope = (ByteRope) bytes;
            // The stack only ever holds the nodes on one path down the rope, so the rope's depth
            // serves as the initial capacity.
            this.stack = new ArrayDeque<>(rope.getDepth());
            this.stack.push(rope);
            this.current = advanceLeftmost(ByteRope.leftOf(rope));
            return;
        }
        this.stack = null;
        this.current = (LeafBytes) bytes;
    }

    // Descends along left children, remembering each rope node passed
    public final LeafBytes advanceLeftmost(ByteSequence bytes) {
        while (bytes instanceof ByteRope) {
            ByteRope rope = (ByteRope) bytes;
            this.stack.push(rope);
            bytes = ByteRope.leftOf(rope);
        }
        return (LeafBytes) bytes;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final Object next() {
        // Example: for a rope whose left child is leaf A and whose right child is a rope of leaves
        // B and C, successive calls return A, B and C, after which hasNext is false.
        LeafBytes result = this.current;
        if (result != null) {
            LeafBytes nextLeaf;
            do {
                if (this.stack != null) {
                    if (!this.stack.isEmpty()) {
                        nextLeaf = advanceLeftmost(ByteRope.rightOf(this.stack.pop()));
                        continue;
                    }
                }
                nextLeaf = null;
                break;
            } while (nextLeaf.isEmpty());
            this.current = nextLeaf;
            return result;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * The access argument is not read; this behaves exactly like the single-argument constructor.
     */
    public TreeIterator(ByteSequence bytes, RopeIteratorAccess access) {
        this(bytes);
    }
}
