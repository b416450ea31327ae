/*
 * Adds an entry check to the validate step of SortedEntryMap for maps keyed by ExtensionField.
 * Entries are inspected only while isImmutable reports false, first in the array part and then in
 * the overflow part, before the parent validate runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ExtensionValidator extends SortedEntryMap {
    public ExtensionValidator(int arraySize) {
        super(arraySize, null);
    }

    @Override
    public final void validate() {
        if (!isImmutable()) {
            for (int i = 0; i < getArrayEntryCount(); i++) {
                ((ExtensionField) getArrayEntry(i).getKey()).isRepeated();
                throw null;
            }
            Iterator iterator = getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                ((ExtensionField) ((Map.Entry) iterator.next()).getKey()).isRepeated();
                throw null;
            }
        }
        super.validate();
    }
}
