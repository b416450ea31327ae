// Stand-ins for the proto runtime types that CompositeMessageFactory, PresenceChecker and ExtensionValidator use.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

interface MessageFactory {}

interface MessageFactoryLookup {
    boolean hasFactory(Class<?> messageType);
    MessageFactory getFactory(Class<?> messageType);
}

interface ValuePresence { boolean isPresent(int value); }

final class Payload {
    /** The known payload types by wire number; forNumber gives null for any other number. */
    enum Type {
        UNKNOWN(0), TEXT(1), BINARY(2);

        final int number;

        Type(int number) { this.number = number; }

        static Type forNumber(int number) {
            for (Type type : values()) {
                if (type.number == number) return type;
            }
            return null;
        }
    }
}

interface ExtensionField { boolean isRepeated(); }

/** A map whose first entries sit in an array of fixed size and the rest in an overflow map; validate makes it immutable. */
class SortedEntryMap {
    private final int arraySize;
    private final List<Map.Entry<Object, Object>> array = new ArrayList<>();
    private final Map<Object, Object> overflow = new LinkedHashMap<>();
    private boolean immutable;

    SortedEntryMap(int arraySize, Object unused) { this.arraySize = arraySize; }

    void put(Object key, Object value) {
        if (immutable) throw new UnsupportedOperationException();
        if (array.size() < arraySize) array.add(new AbstractMap.SimpleEntry<>(key, value));
        else overflow.put(key, value);
    }

    boolean isImmutable() { return immutable; }
    int getArrayEntryCount() { return array.size(); }
    Map.Entry<Object, Object> getArrayEntry(int index) { return array.get(index); }
    Set<Map.Entry<Object, Object>> getOverflowEntries() { return overflow.entrySet(); }
    void validate() { immutable = true; }
}
