/*
 * Read-only view over a RawStringList. Reads, size and raw access go straight to the wrapped list,
 * so later changes to that list show through; additions are refused.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RawStringList, RandomAccess {
    public final RawStringList delegate;

    public UnmodifiableStringList(RawStringList list) {
        this.delegate = list;
    }

    @Override
    public final RawStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it serves as its own unmodifiable view.
        return this;
    }

    @Override
    public final Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }

    @Override
    public final Object get(int index) {
        // Casts the element to String, so an element of another type throws ClassCastException
        // here; getRaw returns the element unconverted.
        return (String) this.delegate.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new UnmodifiableStringListIterator(this, index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final void addByteString(ByteSequence bytes) {
        // AbstractList's inherited add, set and remove also throw UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> getUnderlyingList() {
        return this.delegate.getUnderlyingList();
    }

    public static RawStringList delegateOf(UnmodifiableStringList list) {
        return list.delegate;
    }
}
