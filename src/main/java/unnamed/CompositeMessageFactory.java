/*
 * Combines several MessageFactoryLookup instances into one, asking them in array order.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactoryLookup {
    public MessageFactoryLookup[] factories;

    public CompositeMessageFactory(MessageFactoryLookup... lookups) {
        this.factories = lookups;
    }

    @Override
    public final boolean hasFactory(Class<?> cls) {
        // A single lookup that knows the class is enough; an empty array answers false.
        for (MessageFactoryLookup lookup : this.factories) {
            if (lookup.hasFactory(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageFactory getFactory(Class<?> cls) {
        // The first lookup that claims the class supplies the factory, so earlier lookups win when
        // two cover the same type.
        for (MessageFactoryLookup lookup : this.factories) {
            if (lookup.hasFactory(cls)) {
                return lookup.getFactory(cls);
            }
        }
        String name = cls.getName();
        // Also reached with an empty array; the message appends the class name when that name is
        // non-empty.
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }
}
