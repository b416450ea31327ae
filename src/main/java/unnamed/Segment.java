/*
 * Node of a circular doubly linked list of byte buffers of up to 8192 bytes, where readable bytes
 * run from pos up to limit. share lets segments use one array: the source is marked shared and a
 * non-owner view is returned. writeTo appends only into an owner and shifts data only in an
 * unshared one. split, compact and writeTo move bytes between neighbours, taking and returning
 * segments through SegmentPool.
 */
package unnamed;

public final class Segment {
    public final byte[] data;
    public Segment next;
    /**
     * owner means bytes may be appended past limit into data. shared means another segment reads
     * the same array, so the code never shifts its bytes to the front.
     */
    public boolean owner = true;
    public int pos;
    public Segment prev;
    public boolean shared;
    public int limit;

    public Segment() {
        this.data = new byte[8192];
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public final Segment unlink() {
        Segment segment = this.next;
        // A segment whose next is itself is alone in its list, so there is no successor to return.
        if (segment == this) {
            segment = null;
        }
        Segment previous = this.prev;
        previous.next = this.next;
        this.next.prev = previous;
        this.next = null;
        this.prev = null;
        return segment;
    }

    public final Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }

    /**
     * Example: with pos 0 and limit 5000, split(2000) takes the sharing branch. The new segment
     * covers bytes 0 to 2000, this one keeps 2000 to 5000, and the new one is linked before this
     * one so byte order is preserved.
     */
    public final Segment split(int byteCount) {
        Segment segment;
        if (byteCount <= 0 || byteCount > this.limit - this.pos) {
            throw new IllegalArgumentException();
        }
        // Below 1024 bytes the data is copied into a pooled segment, so a small split does not
        // mark this array shared.
        if (byteCount < 1024) {
            segment = SegmentPool.take();
            System.arraycopy(this.data, this.pos, segment.data, 0, byteCount);
        } else {
            segment = share();
        }
        segment.limit = segment.pos + byteCount;
        this.pos += byteCount;
        this.prev.push(segment);
        return segment;
    }

    public final Segment share() {
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true, false);
    }

    public final void compact() {
        Segment segment = this.prev;
        if (segment == this) {
            throw new IllegalStateException();
        } else if (segment.owner) {
            int byteCount = this.limit - this.pos;
            // The predecessor's usable space is the free room after its limit plus, if its array
            // is unshared, the consumed bytes before pos that writeTo can reclaim by shifting.
            // Example: pos 3000 and limit 7000, unshared, give 1192 + 3000 = 4192, enough for a
            // 4000-byte segment.
            int available = (8192 - segment.limit) + (segment.shared ? 0 : segment.pos);
            if (byteCount <= available) {
                writeTo(this.prev, byteCount);
                unlink();
                SegmentPool.recycle(this);
            }
        }
    }

    public final void writeTo(Segment segment, int byteCount) {
        if (segment.owner) {
            int limit = segment.limit;
            // When appending would run past 8192, the destination's bytes are first moved to the
            // start of its array. This is allowed only for an unshared destination whose contents
            // plus byteCount fit in 8192.
            if (limit + byteCount > 8192) {
                if (!segment.shared) {
                    int pos = segment.pos;
                    if ((limit + byteCount) - pos <= 8192) {
                        byte[] data = segment.data;
                        System.arraycopy(data, pos, data, 0, limit - pos);
                        segment.limit -= segment.pos;
                        segment.pos = 0;
                    } else {
                        throw new IllegalArgumentException();
                    }
                } else {
                    throw new IllegalArgumentException();
                }
            }
            System.arraycopy(this.data, this.pos, segment.data, segment.limit, byteCount);
            segment.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        throw new IllegalArgumentException();
    }
}
