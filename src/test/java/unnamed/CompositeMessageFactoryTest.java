/*
 * Checks how CompositeMessageFactory picks among its lookups. Going in the given order, the first
 * lookup whose hasFactory accepts the type supplies the factory. A type that no lookup accepts
 * makes hasFactory false and getFactory throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CompositeMessageFactoryTest {
    /** Reports a factory for type only, but hands out its factory whenever asked. */
    private static MessageFactoryLookup lookup(Class<?> type, MessageFactory factory) {
        // getFactory ignores its argument, so only hasFactory can decide which lookup answers.
        return new MessageFactoryLookup() {
            public boolean hasFactory(Class<?> cls) { return cls == type; }
            public MessageFactory getFactory(Class<?> cls) { return factory; }
        };
    }

    @Test
    public void theFirstLookupWithAFactoryAnswersAndNoneIsUnsupported() {
        MessageFactory other = new MessageFactory() {}, first = new MessageFactory() {}, second = new MessageFactory() {};
        CompositeMessageFactory composite = new CompositeMessageFactory(
                lookup(Integer.class, other), lookup(String.class, first), lookup(String.class, second));
        assertTrue(composite.hasFactory(String.class));
        assertSame(first, composite.getFactory(String.class));
        assertFalse(composite.hasFactory(Long.class));
        // The message ends with the rejected class's full name.
        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, () -> composite.getFactory(Long.class));
        assertEquals("No factory is available for message type: java.lang.Long", e.getMessage());
    }
}
