/*
 * Three short checks on protocol and settings helpers: which numbers PresenceChecker accepts, the
 * fixed case table in EnumOrdinalMap, and how ExtensionValidator treats a map holding entries
 * against an empty one.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoAndSettingsRulesTest {
    @Test
    public void presenceCheckerCountsOnlyNumbersThatHaveAType() {
        assertTrue(PresenceChecker.INSTANCE.isPresent(Payload.Type.BINARY.number));
        // 99 matches no Payload.Type number, so it is reported absent.
        assertFalse(PresenceChecker.INSTANCE.isPresent(99));
    }

    @Test
    public void enumOrdinalMapGivesEachModeItsCase() {
        // The whole table is compared, so any change to the order of modes or cases fails this.
        assertArrayEquals(new int[] {6, 7, 3, 1, 2, 4, 5}, EnumOrdinalMap.SWITCH_MAP);
    }

    @Test
    public void extensionValidatorRefusesAMutableMapWithEntriesAndLetsAnEmptyOneThrough() {
        ExtensionField field = () -> false;
        // The same entry goes into a validator built with 1 and one built with 0. validate throws
        // NullPointerException for both, and neither becomes immutable.
        ExtensionValidator inArray = new ExtensionValidator(1);
        inArray.put(field, "v");
        assertThrows(NullPointerException.class, inArray::validate);
        ExtensionValidator inOverflow = new ExtensionValidator(0);
        inOverflow.put(field, "v");
        assertThrows(NullPointerException.class, inOverflow::validate);
        assertFalse(inArray.isImmutable() || inOverflow.isImmutable());
        ExtensionValidator empty = new ExtensionValidator(1);
        // With no entries, validate passes and marks the validator immutable.
        empty.validate();
        assertTrue(empty.isImmutable());
    }
}
