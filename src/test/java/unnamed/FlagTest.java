/*
 * Checks Flag's typed getters against a FlagValues installed through the static FlagProvider,
 * which Flag.get() reads. The first test covers a set name and an unset one for each of four
 * types. The second shows what get does with no provider.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

public class FlagTest {
    @After
    public void clearProvider() {
        // Resets the shared static provider so no test sees one installed by another.
        FlagProvider.set(null);
    }

    @Test
    public void getReadsTheNamedValueOfItsTypeWithItsDefaultToFallBackOn() {
        Map<String, Object> set = new HashMap<>();
        set.put("on", true);
        set.put("count", 7L);
        set.put("ratio", 0.5);
        set.put("name", "x");
        // Each getter returns the map's value for a set name and the caller's default otherwise,
        // so the unset cases below show which default each Flag passes on.
        FlagProvider.set(new FlagValues() {
            public Boolean getBooleanValue(String name, boolean d) { return (Boolean) set.getOrDefault(name, d); }
            public Long getLongValue(String name, long d) { return (Long) set.getOrDefault(name, d); }
            public Double getDoubleValue(String name, double d) { return (Double) set.getOrDefault(name, d); }
            public String getStringValue(String name, String d) { return (String) set.getOrDefault(name, d); }
        });
        assertEquals(true, Flag.booleanFlag("on", false).get());
        // An unset name yields the flag's own default, here true.
        assertEquals(true, Flag.booleanFlag("unset", true).get());
        assertEquals(Long.valueOf(7), Flag.longFlag("count", 1).get());
        assertEquals(Long.valueOf(1), Flag.longFlag("unset", 1).get());
        // The double flag is built through the constructor with FlagType.DOUBLE.
        assertEquals(Double.valueOf(0.5), new Flag<Double>("ratio", 2.0, FlagType.DOUBLE).get());
        assertEquals(Double.valueOf(2.0), new Flag<Double>("unset", 2.0, FlagType.DOUBLE).get());
        assertEquals("x", Flag.stringFlag("name", "d").get());
        assertEquals("d", Flag.stringFlag("unset", "d").get());
    }

    @Test
    public void getWithoutAProviderThrows() {
        // With no provider, get throws IllegalStateException instead of falling back to the
        // default.
        FlagProvider.set(null);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> Flag.stringFlag("name", "d").get());
        assertEquals("Flag is not initialized.", e.getMessage());
    }
}
